package garteto;

import amar.police.phonebook.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;

/**
 * A list row (layout facebook_native_ad_row) holding the layout an Audience Network native ad is drawn in.
 */
public class FacebookAdHolder extends RecyclerView.ViewHolder {

    public final NativeAdLayout adLayout;

    public FacebookAdHolder(View view) {
        super(view);
        // Null when the row layout has no native_ad_container; nothing here checks for that.
        adLayout = view.findViewById(R.id.native_ad_container);
    }
}
