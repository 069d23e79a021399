/*
 * Builds a dialog in code with a vertical column of buttons, one per entry of COLORS. Each button
 * is filled with its colour and labelled with the colour resource's entry name. Tapping a button
 * passes that colour resource id to the ColorListener and then closes the dialog.
 */
package garteto;

import amar.police.phonebook.R;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Offers the app's colours, one button each filled with the colour; a tap hands the colour id to
 * the listener.
 */
public class ColorPickerDialog extends Dialog {
    /**
     * Button order follows this array; listeners receive these resource ids, not ARGB colour
     * values.
     */
    public static final int[] COLORS = {R.color.colorPrimaryGreen, R.color.colorPrimaryIndigo, R.color.colorPrimaryRed,
            R.color.white, R.color.black};

    public ColorPickerDialog(Context context, final ColorListener listener) {
        super(context);
        setTitle("Select Color");
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (final int color : COLORS) {
            Button button = new Button(context);
            button.setText(context.getResources().getResourceEntryName(color));
            button.setBackgroundColor(context.getResources().getColor(color));
            // White buttons get black text and all others get white text, so each label stays
            // readable.
            button.setTextColor(context.getResources().getColor(color == R.color.white ? R.color.black : R.color.white));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onColorSelected(color);
                    dismiss();
                }
            });
            layout.addView(button);
        }
        setContentView(layout);
    }

    public interface ColorListener {
        void onColorSelected(int colorId);
    }
}
