package com.avast.android.batterysaver.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.view.CheckMarkProgressView;
import com.avast.android.batterysaver.view.RoundedRectProgressView;

/**
 * Two-stage animation. showAppClosing fades and slides the holder in. playCloseAnimation then
 * chains: progress, then icon scale together with background, then check mark, then fade and slide
 * out. Each stage is started from the previous stage's end callback.
 */
public class ClosingAppAnimView extends RelativeLayout {

    private Animator fadeInAnimator;
    private Animator fadeOutAnimator;
    private TranslateAnimation slideInAnimation;
    private TranslateAnimation slideOutAnimation;
    private Animator progressAnimator;
    private Animator iconScaleAnimator;
    private Animator backgroundAnimator;
    private Animator checkMarkAnimator;

    private Context context;

    @InjectView(R.id.holder)
    RelativeLayout mHolder;

    @InjectView(R.id.icon_view)
    ImageView mIconView;

    @InjectView(R.id.kill_progress)
    RoundedRectProgressView mProgressView;

    @InjectView(R.id.check_bg)
    View mBgView;

    @InjectView(R.id.check_mark)
    CheckMarkProgressView mCheckMarkView;

    @InjectView(R.id.label)
    TextView mLabelTextView;

    private AnimListener listener;

    public ClosingAppAnimView(Context context) {
        this(context, null);
    }

    public ClosingAppAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClosingAppAnimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflate(getContext(), R.layout.view_closing_app_anim, this);
        ButterKnife.inject(this);
        mProgressView.setOrigin(0.1f);
    }

    public void setAnimListener(AnimListener listener) {
        this.listener = listener;
    }

    public interface AnimListener {
        void onAppShown();
        void onAppHidden();
    }

    /**
     * Starts "appearing app to be closed" fade in animation. Call this first and then
     * call {@link #playCloseAnimation()} to play the second part of the animation
     * @param packageName Package name of the app to be closed
     */
    public void showAppClosing(String packageName) {
        // Creating the fade-in sets the holder alpha to 0, so the icon and label are set while the
        // holder is invisible.
        initFadeInAnimation();
        initSlideInAnimation();
        mIconView.setScaleX(1.f);
        mIconView.setScaleY(1.f);
        mBgView.setAlpha(0.f);
        mCheckMarkView.setProgress(0.f);
        // The corner radius is in dp and setRoundedIcon scales it by density, e.g. 4 at density
        // 2.0 gives 8 px. If no icon is found, the previous icon stays.
        setRoundedIcon(loadAppIcon(packageName), 4);
        // A null or empty label leaves the previous text in place.
        setLabel(loadAppLabel(packageName));
        mHolder.startAnimation(slideInAnimation);
        fadeInAnimator.start();
    }

    private void initFadeInAnimation() {
        mHolder.setAlpha(0.f);
        // Only an end value is given, so the fade starts from the current alpha, which is 0 here.
        fadeInAnimator = ObjectAnimator.ofFloat(mHolder, View.ALPHA, 1.f);
        fadeInAnimator.setDuration(200);
        fadeInAnimator.addListener(new EndListener(new Runnable() { @Override public void run() {
           if (listener != null) {
               listener.onAppShown();
           }
        }}));
    }

    private void initSlideInAnimation() {
        // Starts 100 dp below its place and slides up, e.g. 200 px at density 2.0. It runs
        // alongside the 200 ms fade-in.
        slideInAnimation = new TranslateAnimation(0, 0, 100 * getResources().getDisplayMetrics().density, 0);
        slideInAnimation.setDuration(200);
    }

    private void initFadeOutAnimation() {
        fadeOutAnimator = ObjectAnimator.ofFloat(mHolder, View.ALPHA, 0.f);
        fadeOutAnimator.setDuration(200);
        fadeOutAnimator.addListener(new EndListener(new Runnable() { @Override public void run() {
            if (listener != null) {
                listener.onAppHidden();
            }
        }}));
    }

    private void initSlideOutAnimation() {
        // Ends 20 dp above its place, so the holder leaves upward while fading out.
        slideOutAnimation = new TranslateAnimation(0, 0, 0, -20 * getResources().getDisplayMetrics().density);
        slideOutAnimation.setDuration(200);
    }

    Bitmap roundedIcon;

    /**
     * The output has the same size as the source. Only the rounded rect is painted, so the corners
     * stay transparent. A null icon changes nothing.
     */
    private void setRoundedIcon(Bitmap originalIcon, int roundX) {
        if (originalIcon != null) {
            roundedIcon = Bitmap.createBitmap(originalIcon.getWidth(), originalIcon.getHeight(), Bitmap.Config.ARGB_8888);
            final BitmapShader shader = new BitmapShader(originalIcon, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(shader);
            Canvas c = new Canvas(roundedIcon);
            c.setBitmap(roundedIcon);
            roundX = (int) (roundX * context.getResources().getDisplayMetrics().density);
            c.drawRoundRect(new RectF(0, 0, c.getWidth(), c.getHeight()), roundX, roundX, paint);
            mIconView.setImageBitmap(roundedIcon);
        }
    }

    private Bitmap loadAppIcon(String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Bitmap bitmap = null;
        try {
            // Returns null when the package is not installed.
            Drawable icon = packageManager.getApplicationIcon(packageName);
            if (icon instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) icon).getBitmap();
            } else if (icon.getIntrinsicWidth() > 0 && icon.getIntrinsicHeight() > 0) {
                bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                icon.draw(canvas);
            }
        } catch (PackageManager.NameNotFoundException ignored) {}
        return bitmap;
    }

    private void setLabel(CharSequence label) {
        if (!TextUtils.isEmpty(label))
            mLabelTextView.setText(label);
    }

    private CharSequence loadAppLabel(String packageName) {
        PackageManager packageManager = context.getPackageManager();
        CharSequence label = null;
        try {
            // Null when the package is not installed.
            label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException ignored) {}
        return label;
    }

    /**
     * Completes "app being closed" animation. Call {@link #showAppClosing(String)} before calling this
     */
    public void playCloseAnimation() {
        // All stages are built before the first one starts, because each end callback starts the
        // next stage through its field.
        initProgressAnimation();
        initIconScaleAnimation();
        initBackgroundAnimation();
        initCheckMarkAnimation();
        initFadeOutAnimation();
        initSlideOutAnimation();

        progressAnimator.start();
    }

    private void initProgressAnimation() {
        // "progress" is resolved by name to a setProgress(float) setter on the view. Renaming that
        // setter breaks the animation without a compile error.
        progressAnimator = ObjectAnimator.ofFloat(mProgressView, "progress", 0.f, 1.f);
        progressAnimator.setDuration(600);
        progressAnimator.addListener(new EndListener(new Runnable() {
            @Override
            public void run() {
                iconScaleAnimator.start();
                backgroundAnimator.start();
            }
        }));
    }

    private void initIconScaleAnimation() {
        // Only end values are given, so the scale goes from the current scale to half.
        iconScaleAnimator = ObjectAnimator.ofPropertyValuesHolder(mIconView,
                PropertyValuesHolder.ofFloat("scaleX", 0.5f),
                PropertyValuesHolder.ofFloat("scaleY", 0.5f));
        iconScaleAnimator.setDuration(200);
    }

    private void initBackgroundAnimation() {
        backgroundAnimator = ObjectAnimator.ofFloat(mBgView, View.ALPHA, 0.f, 1.f);
        backgroundAnimator.setDuration(200);
        backgroundAnimator.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animator) {
                // Made visible at the start, so it shows for the fade from alpha 0 whatever its
                // earlier visibility.
                mBgView.setVisibility(View.VISIBLE);
            }
            @Override public void onAnimationEnd(Animator animator) {
                // The check mark starts only once the background is fully shown.
                checkMarkAnimator.start();
            }
            @Override public void onAnimationCancel(Animator animator) {}
            @Override public void onAnimationRepeat(Animator animator) {}
        });
    }

    private void initCheckMarkAnimation() {
        ObjectAnimator animator = new ObjectAnimator();
        checkMarkAnimator = ObjectAnimator.ofFloat(mCheckMarkView, "progress", 0.f, 1.f);
        checkMarkAnimator.setDuration(200);
        checkMarkAnimator.addListener(new EndListener(new Runnable() { @Override public void run() {
            // The last stage. The fade-out's end callback reports onAppHidden.
            mHolder.startAnimation(slideOutAnimation);
            fadeOutAnimator.start();
        }}));
    }

    /**
     * Runs its action in onAnimationEnd. On Android, a cancelled animator also reports end, so
     * cancelling a stage still starts the next one.
     */
    private class EndListener implements Animator.AnimatorListener {

        private Runnable action;

        public EndListener(Runnable action) {
            this.action = action;
        }

        @Override public void onAnimationStart(Animator animator) {}

        @Override
        public void onAnimationEnd(Animator animator) {
            action.run();
        }

        @Override public void onAnimationCancel(Animator animator) {}

        @Override public void onAnimationRepeat(Animator animator) {}
    }

}
