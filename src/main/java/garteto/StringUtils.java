/*
 * Groups unrelated static helpers that build strings, copy Cursor columns into AppItem setters,
 * change views and native ad subviews, and read one binder from a Parcel. They share no state.
 * Helpers that take a StringBuilder append to the caller's builder, so whatever it already holds
 * becomes part of the result. The Cursor helpers read the row the cursor currently points at.
 */
package garteto;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.MyApplication;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {

    /**
     * capacity only presizes the buffer; longer input still fits because StringBuilder grows. The
     * builder is returned unconverted so callers can keep appending.
     */
    public static StringBuilder appendFour(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    /**
     * Each setting goes through a new getSettings() call on the same WebView. cacheMode takes a
     * WebSettings cache mode constant.
     */
    public static StringBuilder configureWebView(WebView webView, boolean supportZoom, boolean builtInZoomControls, boolean domStorageEnabled, int cacheMode) {
        webView.getSettings().setSupportZoom(supportZoom);
        webView.getSettings().setBuiltInZoomControls(builtInZoomControls);
        webView.getSettings().setDomStorageEnabled(domStorageEnabled);
        webView.getSettings().setCacheMode(cacheMode);
        return new StringBuilder();
    }

    public static StringBuilder newBuilder(String initialText) {
        return new StringBuilder().append(initialText);
    }

    public static StringBuilder newBuilderWith(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static void setImageFromResource(Context context, int id, ImageView imageView) {
        imageView.setImageDrawable(context.getResources().getDrawable(id));
    }

    /**
     * Both columns come from the cursor's current row, and a null column value reaches the setter
     * as null.
     */
    public static void bindTwoStrings(Cursor cursor, int index1, AppItem item, int index2) {
        item.setAppExtra(cursor.getString(index1));
        item.setAppDemo(cursor.getString(index2));
    }

    public static void bindThreeStrings(Cursor cursor, int index1, AppItem item, int index2, int index3) {
        item.setAppId(cursor.getString(index1));
        item.setAppIdManual(cursor.getString(index2));
        item.setAppTitle(cursor.getString(index3));
    }

    public static void bindThreeFields(Cursor cursor, int index1, AppItem item, int index2, int index3) {
        item.setAppDescription(cursor.getString(index1));
        item.setAppImage(cursor.getString(index2));
        item.setAppLink(cursor.getString(index3));
    }

    /**
     * The builder is changed in place. The column text is appended after what it already holds and
     * the whole buffer is parsed, so a prefix placed in the builder beforehand becomes part of the
     * URI.
     */
    public static Uri parseUriFromCursor(Cursor cursor, int index, StringBuilder builder) {
        builder.append(cursor.getString(index));
        return Uri.parse(builder.toString());
    }

    /**
     * The stored text color must be the decimal text of a color resource id. Text that is not
     * numeric makes Integer.parseInt throw NumberFormatException.
     */
    public static void setTextColorFromKey(MyApplication myApplication, Resources resources, TextView textView) {
        textView.setTextColor(resources.getColor(Integer.parseInt(myApplication.getTextColor())));
    }

    /**
     * The whole accumulated buffer is rendered, not only text, so markup appended earlier is shown
     * as well.
     */
    public static void appendHtmlText(StringBuilder builder, String text, TextView textView) {
        builder.append(text);
        textView.setText(Html.fromHtml(builder.toString()));
    }

    public static Uri parseUriConcat(String a, String b) {
        return Uri.parse(a + b);
    }

    /**
     * The text is set before the lookup. The returned view is searched for in the dialog's
     * content.
     */
    public static View setTextAndFindView(Cursor cursor, int index, TextView textView, Dialog dialog, int id) {
        textView.setText(cursor.getString(index));
        return dialog.findViewById(id);
    }

    /**
     * The inflater uses parent's context. container supplies the layout params and, when
     * attachToRoot is true, receives the inflated view.
     */
    public static View inflateLayout(ViewGroup parent, int layoutId, ViewGroup container, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, container, attachToRoot);
    }

    /**
     * Both the change and the return go through getCallToActionView, so a missing call-to-action
     * view causes a NullPointerException here.
     */
    public static View setCallToActionVisibility(UnifiedNativeAdView param, int visibility) {
        param.getCallToActionView().setVisibility(visibility);
        return param.getCallToActionView();
    }

    public static View setPriceVisibility(UnifiedNativeAdView param, int visibility) {
        param.getPriceView().setVisibility(visibility);
        return param.getPriceView();
    }

    /**
     * Example: value 5, origin 1, scale 2 and offset 3 give (5 - 1) * 2 + 3 = 11.
     */
    public static float scaleAndOffset(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }

    /**
     * String.valueOf turns null into "null", so lengthPlus(null, 10) returns 14 instead of
     * throwing.
     */
    public static int lengthPlus(String str, int addition) {
        return String.valueOf(str).length() + addition;
    }

    public static View setStoreVisibility(UnifiedNativeAdView param, int visibility) {
        param.getStoreView().setVisibility(visibility);
        return param.getStoreView();
    }

    public static View bindHeadlineAndFind(AppItem item, TextView textView, View parent, int id) {
        textView.setText(item.getAppTitle());
        return parent.findViewById(id);
    }

    /**
     * The parcel is recycled right after the binder is read, so callers must not use it
     * afterwards.
     */
    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * Treats the two lists as one sequence with list1 first. If list1 has size 3, index 5 reads
     * list2.get(2). An index below list1.size() becomes negative and throws
     * IndexOutOfBoundsException.
     */
    public static Object getFromSecondList(ArrayList list1, int index, ArrayList list2) {
        return list2.get(index - list1.size());
    }

    public static String concatWithInt(int capacity, String base, int number) {
        return new StringBuilder(capacity).append(base).append(number).toString();
    }

    /**
     * Appends the four values in order, with ints in decimal: ("w", 3, "h", 4) gives "w3h4".
     */
    public static String concatFive(int capacity, String a, int b, String c, int d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }

    public static String concatPair(int capacity, String a, String b) {
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    public static String concatFour(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    /**
     * Each part uses the object's toString(). The leading space keeps the text apart from what the
     * builder already holds.
     */
    public static String appendViewState(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    /**
     * The simple name is written twice: String.class with a "(" and b ")" on an empty builder
     * gives "String(String)".
     */
    public static String appendSimpleNames(Class clazz, StringBuilder builder, String a, String b) {
        builder.append(clazz.getSimpleName());
        builder.append(a);
        builder.append(clazz.getSimpleName());
        builder.append(b);
        return builder.toString();
    }

    /**
     * The item is inserted but not removed from sourceList, so it ends up in both lists. Entries
     * at and after targetIndex shift right. The result is simply sum + param, whatever the lists
     * hold.
     */
    public static int moveItemAndSum(ArrayList sourceList, int sourceIndex, ArrayList targetList, int targetIndex, int sum, int param) {
        targetList.add(targetIndex, sourceList.get(sourceIndex));
        return sum + param;
    }

    public static String concatInt(String a, int b) {
        return a + b;
    }

    public static String concatTwoInts(String a, int b, String c, int d) {
        return a + b + c + d;
    }

    public static String concatMixed(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }

    public static String concatLong(String a, long b) {
        return a + b;
    }

    /**
     * Returns the text the TextView holds after HTML parsing, so tags are dropped: "<b>Hi</b>"
     * gives "Hi".
     */
    public static String setHtmlAndGetText(String html, TextView textView) {
        textView.setText(Html.fromHtml(html));
        return textView.getText().toString();
    }

    /**
     * The fragment contributes its toString() output between a and b.
     */
    public static String concatFragment(String a, Fragment fragment, String b) {
        return a + fragment + b;
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatType(String a, Type type) {
        return a + type;
    }

    public static String appendTwoAndBuild(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    /**
     * Works like moveItemAndSum, except that the source may be any List.
     */
    public static int moveListItemAndSum(List sourceList, int sourceIndex, ArrayList targetList, int targetIndex, int sum, int param) {
        targetList.add(targetIndex, sourceList.get(sourceIndex));
        return sum + param;
    }

    /**
     * The item's extra value sits between a and b; a null value is appended as "null".
     */
    public static String appendWithItemLabel(StringBuilder builder, String a, AppItem item, String b) {
        builder.append(a);
        builder.append(item.getAppExtra());
        builder.append(b);
        return builder.toString();
    }

    /**
     * The parser's position description is placed before a, after whatever the builder already
     * holds.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String a) {
        builder.append(parser.getPositionDescription());
        builder.append(a);
        return builder.toString();
    }
}
