/*
 * Displays and edits the app's look and reading settings: theme colour, background and text
 * colours, title and content font sizes, and a two-way language choice, plus actions to clear app
 * data or reset settings. onCreate binds the views, draws their current state from the shared
 * application object, and only then attaches listeners, so that drawing the initial state writes
 * nothing back. Seek bars save a new size to the application fields and preferences when a drag
 * ends, and the radio group saves the language through setLanguage. Button clicks go through
 * onClick to the pickers, the clear-data prompt or ResetSettingsTask, which clears the stored keys
 * and then redraws every control.
 */
package kotlin.sequences;

import amar.police.phonebook.R;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.BaseActivity;
import androidx.annotation.MyApplication;
import androidx.appcompat.widget.Toolbar;

import garteto.AppDatabase;
import garteto.BgColorListener;
import garteto.ClearDataCancelListener;
import garteto.ClearDataConfirmListener;
import garteto.ColorPickerDialog;
import garteto.TextColorListener;
import garteto.ThemeListener;
import garteto.ThemePickerDialog;

/**
 * Relies on BaseActivity for the application field and for being a View.OnClickListener, since
 * each button registers the activity itself as its listener.
 */
public class SettingActivity extends BaseActivity {
    /**
     * Database helper obtained as a shared instance and opened once in onCreate.
     */
    public AppDatabase settings;
    /**
     * Each of these five buttons has a matching case in onClick.
     */
    public Button ClearCaches, themeButton, bgColorButton, textColorButton, resetButton;
    /**
     * Despite its name, this group selects the language: typeList means ENGLISH and any other
     * checked id means BANGLA.
     */
    public RadioGroup viewTypeGroup;
    public RadioButton MyListRadio;
    public RadioButton MyGridRadio;

    public TextView fontSizeText, fontMinText, fontMaxText;
    public TextView contentFontSizeText, contentFontMinText, contentFontMaxText;
    /**
     * Views inflated off-screen from one thumb layout, then redrawn into a bitmap each time a
     * thumb needs a new number.
     */
    public View fontThumbView, contentThumbView;
    public SeekBar fontSizeSeekBar, contentSizeSeekBar;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.setting));

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Must be opened before getFbReward is read on the next lines.
        settings = AppDatabase.getInstance(this);
        settings.openDatabase();
        if (settings.getFbReward().length()>0){
            Integer.parseInt(settings.getFbReward().toString());
        }

        themeButton = (Button) findViewById(R.id.selectTheme);
        themeButton.setOnClickListener(this);

        bgColorButton = (Button) findViewById(R.id.selectBgColor);
        bgColorButton.setOnClickListener(this);

        textColorButton = (Button) findViewById(R.id.selectTextColor);
        textColorButton.setOnClickListener(this);

        ClearCaches = (Button) findViewById(R.id.ClearCaches);
        ClearCaches.setOnClickListener(this);

        viewTypeGroup = (RadioGroup) findViewById(R.id.mainViewType);
        MyListRadio = (RadioButton) findViewById(R.id.typeList);
        MyGridRadio = (RadioButton) findViewById(R.id.typeGrid);

        resetButton = (Button) findViewById(R.id.resetSetting);
        resetButton.setOnClickListener(this);


        fontMinText = (TextView) findViewById(R.id.fontMin);
        fontMinText.setText("10");

        fontMaxText = (TextView) findViewById(R.id.fontMax);
        fontMaxText.setText("30");

        contentFontMinText = (TextView) findViewById(R.id.contentFontMin);
        contentFontMinText.setText("10");

        contentFontMaxText = (TextView) findViewById(R.id.contentFontMax);
        contentFontMaxText.setText("30");

        // Seek bar progress 0..20 maps to font sizes 10..30
        fontSizeSeekBar = findViewById(R.id.seekFontSize);
        fontSizeSeekBar.setMax(20);
        // Inflated with no parent, so it is never attached to the window and can only be shown by
        // drawing it into a bitmap.
        fontThumbView = LayoutInflater.from(this).inflate(R.layout.layout_seekbar_thumb, null, false);

        contentSizeSeekBar = findViewById(R.id.seekContentSize);
        contentSizeSeekBar.setMax(20);
        contentThumbView = LayoutInflater.from(this).inflate(R.layout.layout_seekbar_thumb, null, false);

        fontSizeText = (TextView) findViewById(R.id.tvFontSize);
        contentFontSizeText = (TextView) findViewById(R.id.contentFontSize);

        // Each of these parses a stored colour resource id, so the buttons must already be bound
        // above.
        updateThemeButton();
        updateBgColorButton();
        updateTextColorButton();


        // Runs before the change listener is attached at the next block, so no onProgressChanged
        // fires; that is why the thumb and label are set by hand here. Example: a stored size of
        // 16 gives progress 6, and SeekBar clamps sizes outside 10..30 to the ends of its range.
        fontSizeSeekBar.setProgress(application.getFontSize() - 10);
        fontSizeSeekBar.setThumb(createThumbDrawable(fontThumbView, application.getFontSize()));
        fontSizeText.setText("" + application.getFontSize());
        contentSizeSeekBar.setProgress(application.getContentFontSize() - 10);

        contentSizeSeekBar.setThumb(createThumbDrawable(contentThumbView, application.getContentFontSize()));
        contentFontSizeText.setText("" + application.getContentFontSize());

        // Also runs before the group listener is attached, so checking the radio here does not
        // call setLanguage again.
        RadioButton radio = application.getLanguage().equals("ENGLISH")
                ? MyListRadio : MyGridRadio;
        radio.setChecked(true);

        fontSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Fires on every step of a drag and on programmatic setProgress calls, but saves
                // nothing; only the displayed size and the thumb label change.
                seekBar.setThumb(createThumbDrawable(fontThumbView, i + 10));
                fontSizeText.setText("" + (i + 10));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saving happens only when the user releases the thumb, so one drag results in one
                // preference write rather than one per step.
                int progress = seekBar.getProgress();
                // The in-memory value is updated together with the stored one, so screens reading
                // fontSize see the new size without reloading preferences.
                application.fontSize = progress + 10;
                SharedPreferences.Editor editor = application.prefs.edit();
                editor.putInt(MyApplication.PreferenceKey.FONT_SIZE.name(), application.fontSize);
                // apply() writes asynchronously, so the in-memory field set above is the value
                // that other screens see right away.
                editor.apply();
            }
        });

        contentSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                seekBar.setThumb(createThumbDrawable(contentThumbView, i + 10));
                contentFontSizeText.setText("" + (i + 10));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // Same mapping as the title size: progress 0..20 becomes 10..30, saved under a
                // separate key.
                application.contentFontSize = progress + 10;
                SharedPreferences.Editor editor = application.prefs.edit();
                editor.putInt(MyApplication.PreferenceKey.CONTENT_FONT_SIZE.name(), application.contentFontSize);
                editor.apply();
            }
        });

        viewTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any id other than typeList, including -1 when the group is cleared, falls
                // through to BANGLA.
                String language;
                switch (checkedId) {
                    case R.id.typeList:
                        language = "ENGLISH";
                        break;

                    default:
                        language = "BANGLA";
                }

                application.setLanguage(language);
            }
        });

    }

    @Override
    public void onClick(View v) {

        Dialog dialog;
        // Dispatches on the clicked view's id; an id with no case does nothing.
        switch (v.getId()) {

            case R.id.ClearCaches:
                // Yes and No each get a listener object that receives this activity; the dialog is
                // cancelable, so dismissing it with back runs neither.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                dialogBuilder.setTitle("Clear Apps Data")
                        .setIcon(R.drawable.ic_launcherss)
                        .setCancelable(true)
                        .setMessage(Html.fromHtml("Are you sure to delete Apps Data?"))
                        .setPositiveButton("Yes", new ClearDataConfirmListener(this))
                        .setNegativeButton("No", new ClearDataCancelListener(this))
                        .show();
                break;

            case R.id.selectTheme:
                dialog = new ThemePickerDialog(this, new ThemeListener(this));
                // Made non-cancelable, so the user has to close the picker through its own
                // controls.
                dialog.setCancelable(false);
                dialog.show();
                break;

            case R.id.selectBgColor:
                dialog = new ColorPickerDialog(this, new BgColorListener(this));
                dialog.setCancelable(false);
                dialog.show();
                break;

            case R.id.selectTextColor:
                dialog = new ColorPickerDialog(this, new TextColorListener(this));
                dialog.setCancelable(false);
                dialog.show();
                break;

            case R.id.resetSetting:
                // The argument is never read by doInBackground; the work runs off the main thread
                // and the views are refreshed in onPostExecute.
                new ResetSettingsTask().execute("");
                break;
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class ResetSettingsTask extends AsyncTask<String, Void, Boolean> {
        @Override
        public Boolean doInBackground(String ... params) {
            // Removes only the seven listed keys from the PREF preferences file; any other stored
            // entries stay.
            application.getSharedPreferences(MyApplication.PreferenceKey.PREF.name(), MODE_PRIVATE).edit()
                    .remove(MyApplication.PreferenceKey.APP_THEME.name())
                    .remove(MyApplication.PreferenceKey.THEME_PRIMARY_COLOR.name())
                    .remove(MyApplication.PreferenceKey.ITEM_VIEW_TYPE.name())
                    .remove(MyApplication.PreferenceKey.BG_COLOR.name())
                    .remove(MyApplication.PreferenceKey.TEXT_COLOR.name())
                    .remove(MyApplication.PreferenceKey.FONT_SIZE.name())
                    .remove(MyApplication.PreferenceKey.CONTENT_FONT_SIZE.name())
                    .apply();
            // Defaults are stored as resource ids turned into decimal strings, the same form that
            // the update*Button methods parse back with Integer.parseInt.
            application.defaultTheme = String.valueOf(R.style.AppTheme_Green);
            application.themePrimaryColor = String.valueOf(R.color.colorPrimaryGreen);
            application.language = "ENGLISH";
            application.bgColor = String.valueOf(R.color.colorPrimaryIndigo);
            application.textColor = String.valueOf(R.color.white);
            // A default size of 16 maps to seek bar progress 6 when the views are refreshed.
            application.fontSize = 16;
            application.contentFontSize = 16;
            // Always returns true; onPostExecute ignores the result.
            return true;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onPostExecute(Boolean result) {
            // Runs on the main thread, so the view updates below are allowed.
            Toast.makeText(application, "Settings Reset Successful", Toast.LENGTH_SHORT).show();

            updateThemeButton();
            updateBgColorButton();
            updateTextColorButton();
            // Changing progress here fires onProgressChanged, which redraws the thumb label, but
            // not onStopTrackingTouch, so nothing is saved again.
            fontSizeSeekBar.setProgress(application.getFontSize() - 10);
            fontSizeText.setText("" + application.getFontSize());
            contentSizeSeekBar.setProgress(application.getContentFontSize() - 10);
            contentFontSizeText.setText("" + application.getContentFontSize());
            // Setting the radio fires the checked listener, which writes the language through setLanguage
            // again.
            RadioButton radio = application.getLanguage().equals("ENGLISH")
                    ? MyListRadio : MyGridRadio;
            radio.setChecked(true);
        }
    }

    /**
     * The same thumbView is reused on every call, so each drawable is a snapshot of the label
     * taken at that moment. Example: progress 16 sets the label to "16" and returns a bitmap of
     * the whole thumb layout.
     */
    public final Drawable createThumbDrawable(View thumbView, int progress) {
        TextView tvProgress = (TextView) thumbView.findViewById(R.id.tvProgress);
        tvProgress.setText("" + progress);

        // Measuring with UNSPECIFIED lets the view take its natural content size, which then sets
        // the bitmap size; a view measured at zero width or height would make createBitmap throw.
        thumbView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Bitmap bitmap = Bitmap.createBitmap(thumbView.getMeasuredWidth(), thumbView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A detached view has never had a layout pass, so it is laid out at the origin here or it
        // would draw nothing.
        thumbView.layout(0, 0, thumbView.getMeasuredWidth(), thumbView.getMeasuredHeight());
        thumbView.draw(canvas);
        return new BitmapDrawable(bitmap);
    }

    public void updateBgColorButton() {
        // All three update methods build a filled oval in the same way, and each reads a different
        // stored colour.
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.setBounds(50, 50, 50, 50);
        circle.getPaint().setStyle(Paint.Style.FILL);
        // getBgColor() has to hold a colour resource id as a decimal string. A non-numeric value throws
        // NumberFormatException, and an unknown id throws Resources.NotFoundException.
        circle.getPaint().setColor(getResources().getColor(Integer.parseInt(application.getBgColor())));
        bgColorButton.setBackground(circle);
    }

    public void updateTextColorButton() {
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.setBounds(50, 50, 50, 50);
        circle.getPaint().setStyle(Paint.Style.FILL);
        // Has no visible effect because the paint style is FILL only.
        circle.getPaint().setStrokeWidth(1);
        circle.getPaint().setColor(getResources().getColor(Integer.parseInt(application.getTextColor())));
        textColorButton.setBackground(circle);
    }

    public void updateThemeButton() {
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.setBounds(50, 50, 50, 50);
        circle.getPaint().setStyle(Paint.Style.FILL);
        // Shows the theme's primary colour, the value set by the theme picker or by reset.
        circle.getPaint().setColor(getResources().getColor(Integer.parseInt(application.getThemePrimaryColor())));
        themeButton.setBackground(circle);
    }

    @Override
    public void onBackPressed() {
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity, this one
        // included, rather than stacking a new copy on top.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Sets the slide animation for the switch that startActivity has just begun.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();

        return true;
    }
}
