/*
 * Builds its content in code, one vertically stacked button per theme. Each button is labelled
 * with the style's resource entry name. A click passes both ids to the ThemeListener, then closes
 * the dialog.
 */
package garteto;

import amar.police.phonebook.R;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Offers the app's themes, one button each in the theme's primary colour; a tap hands the
 * theme's style id and primary colour id to the listener.
 */
public class ThemePickerDialog extends Dialog {
    /**
     * THEMES and PRIMARY_COLORS are parallel arrays: index i of one pairs with index i of the
     * other. They must keep the same length and order, since the loop indexes both by
     * THEMES.length.
     */
    public static final int[] THEMES = {R.style.AppTheme_Green, R.style.AppTheme_Indigo, R.style.AppTheme_Red};
    public static final int[] PRIMARY_COLORS = {R.color.colorPrimaryGreen, R.color.colorPrimaryIndigo, R.color.colorPrimaryRed};

    public ThemePickerDialog(Context context, final ThemeListener listener) {
        super(context);
        setTitle("Select Theme");
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < THEMES.length; i++) {
            // Copied into final locals so each button's listener captures its own pair.
            final int theme = THEMES[i];
            final int color = PRIMARY_COLORS[i];
            Button button = new Button(context);
            button.setText(context.getResources().getResourceEntryName(theme));
            // getColor takes the colour resource id and resolves it to the actual colour value for
            // the background.
            button.setBackgroundColor(context.getResources().getColor(color));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onThemeSelected(theme, color);
                    dismiss();
                }
            });
            layout.addView(button);
        }
        setContentView(layout);
    }
}
