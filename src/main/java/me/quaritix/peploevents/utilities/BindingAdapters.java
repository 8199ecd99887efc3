package me.quaritix.peploevents.utilities;

import android.app.Activity;
import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

import me.quaritix.peploevents.R;
import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/**
 * Static adapters called by the generated bindings, plus the keyboard helper the adapters share.
 */
public class BindingAdapters {

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Nothing has focus, so no keyboard is open for this window.
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * A click on the view (usually a form's background) closes the keyboard.
     */
    @BindingAdapter("hideKeyboardOnClick")
    public static void hideKeyboardOnClick(View view, boolean hideKeyboardOnClick) {
        if (hideKeyboardOnClick) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            });
        }
    }

    @BindingAdapter("hidden")
    public static void setHidden(View view, boolean hidden) {
        view.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the placeholder at once, then the image at url once it has loaded. A null or empty
     * url keeps the placeholder. The url is kept on the view, so a row recycled before its load
     * ends does not get the old image.
     */
    @BindingAdapter({"imageUrl", "placeholder"})
    public static void loadImage(final ImageView imageView, final String url, Drawable placeholder) {
        imageView.setImageDrawable(placeholder);
        imageView.setTag(R.id.image_url, url);
        if (url == null || url.isEmpty()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = downloadBitmap(url);
                if (bitmap != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (url.equals(imageView.getTag(R.id.image_url))) {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    private static Bitmap downloadBitmap(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                InputStream inputStream = connection.getInputStream();
                return BitmapFactory.decodeStream(inputStream);
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            // The placeholder stays.
            return null;
        }
    }

    /**
     * Shows boldText in the bold font followed by regularText in the view's own font. Either part
     * may be null.
     */
    @BindingAdapter({"boldText", "regularText"})
    public static void setBoldRegularText(TextView view, String boldText, String regularText) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (boldText != null) {
            builder.append(boldText);
            CalligraphyTypefaceSpan typefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(view.getContext().getAssets(), "fonts/Verdana Bold.ttf"));
            builder.setSpan(typefaceSpan, 0, boldText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (regularText != null) {
            builder.append(regularText);
        }
        view.setText(builder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Only views inside a LinearLayout have a weight; others are left as they are.
     */
    @BindingAdapter("layout_weight")
    public static void setLayoutWeight(View view, float weight) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).weight = weight;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * The margin is in pixels, as a dimension resource gives it.
     */
    @BindingAdapter("layout_marginBottom")
    public static void setBottomMargin(View view, float bottomMargin) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = Math.round(bottomMargin);
            view.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter("prettyTimeDate")
    public static void setPrettyTimeDate(TextView view, Date date) {
        view.setText(PrettyTime.getPrettyString(view.getContext(), date));
    }
}
