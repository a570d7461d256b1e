/*
 * Displays images through Fresco, building its drawee hierarchy from the GenericDraweeHierarchy
 * XML attributes at construction. The load overloads all end in load(url, type, ...). That method
 * adds a guessed scheme when the URL has none, chooses thumbnail and original requests, and passes
 * them to generateController. Each request builder can swap in a cached "#blur" variant or add a
 * blur postprocessor. The controller's listener can resize the view to the decoded image's aspect
 * ratio, swapping width and height for local files rotated by 90 or 270 degrees. It then reports
 * success, failure or release to the ImageStateCallback field, which is read only when those
 * events fire.
 */
package com.v5.werewolfkill.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.facebook.cache.common.CacheKey;
import com.facebook.drawee.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.AutoRotateDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import me.torrenor.mobilecg.constant.ImageLoadType;
import me.torrenor.mobilecg.util.FileUtils;
import me.torrenor.mobilecg.util.ImageUtils;
import me.torrenor.mobilecg.util.Utils;
import me.torrenor.mobilecg.util.processor.BlurPostProcessor;
import me.torrenor.mobilecg.views.ImageStateCallback;

public class WolfImageView extends SimpleDraweeView {

    /**
     * Per-load options. Null request levels leave the request builder's default, and the boolean
     * defaults match those used when no OptionParams is passed at all.
     */
    public static class OptionParams {
        public ImageRequest.RequestLevel thumbRequestLevel;
        public ImageRequest.RequestLevel originalRequestLevel;
        public boolean tapToRetry = false;
        public boolean needBlur = false;
        public boolean autoPlayAnimation = true;
        public boolean enableAutoRotate = true;
    }

    ImageStateCallback imageStateCallback;
    /**
     * When true, the final-image listener resizes the view even if neither layout dimension is
     * WRAP_CONTENT; nothing in this class sets it.
     */
    boolean dynamicSize = false;

    public WolfImageView(Context context) {
        super(context);
        init(context, null);
    }

    public WolfImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WolfImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * This constructor does not call init, so the supplied hierarchy is kept and no XML attributes
     * are read.
     */
    public WolfImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    private void init(Context context, AttributeSet attrs) {
        inflateHierarchy_(context, attrs);
    }

    /**
     * Builds the drawee hierarchy from the GenericDraweeHierarchy XML attributes.
     */
    private void inflateHierarchy_(Context context, AttributeSet attrs) {
        Resources resources = context.getResources();
        // Defaults used when attrs is null or an attribute is absent. A resource id of 0 means
        // "not set", and each builder call below is guarded by a "> 0" check on it.
        int fadeDuration = 0;
        int placeholderResId = 0;
        ScalingUtils.ScaleType placeholderScaleType = GenericDraweeHierarchyBuilder.DEFAULT_SCALE_TYPE;
        int retryImageResId = 0;
        ScalingUtils.ScaleType retryImageScaleType = GenericDraweeHierarchyBuilder.DEFAULT_SCALE_TYPE;
        int failureImageResId = 0;
        ScalingUtils.ScaleType failureImageScaleType = GenericDraweeHierarchyBuilder.DEFAULT_SCALE_TYPE;
        int progressBarImageResId = 0;
        ScalingUtils.ScaleType progressBarImageScaleType = GenericDraweeHierarchyBuilder.DEFAULT_SCALE_TYPE;
        int progressBarAutoRotateInterval = 0;
        ScalingUtils.ScaleType actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER;
        int backgroundResId = 0;
        int overlayResId = 0;
        int pressedStateOverlayResId = 0;
        boolean roundAsCircle = false;
        int roundedCornerRadius = 0;
        boolean roundTopLeft = true;
        boolean roundTopRight = true;
        boolean roundBottomRight = true;
        boolean roundBottomLeft = true;
        int roundWithOverlayColor = 0;
        int roundingBorderWidth = 0;
        int roundingBorderColor = 0;

        if (attrs != null) {
            TypedArray gdhAttrs = context.obtainStyledAttributes(attrs, R.styleable.GenericDraweeHierarchy);
            try {
                fadeDuration = gdhAttrs.getInt(
                        R.styleable.GenericDraweeHierarchy_fadeDuration,
                        fadeDuration);

                placeholderResId = gdhAttrs.getResourceId(
                        R.styleable.GenericDraweeHierarchy_placeholderImage,
                        0);
                placeholderScaleType = getScaleTypeFromXml(
                        gdhAttrs,
                        R.styleable.GenericDraweeHierarchy_placeholderImageScaleType,
                        placeholderScaleType);

                retryImageResId = gdhAttrs.getResourceId(
                        R.styleable.GenericDraweeHierarchy_retryImage,
                        0);
                retryImageScaleType = getScaleTypeFromXml(
                        gdhAttrs,
                        R.styleable.GenericDraweeHierarchy_retryImageScaleType,
                        retryImageScaleType);

                failureImageResId = gdhAttrs.getResourceId(
                        R.styleable.GenericDraweeHierarchy_failureImage,
                        0);
                failureImageScaleType = getScaleTypeFromXml(
                        gdhAttrs,
                        R.styleable.GenericDraweeHierarchy_failureImageScaleType,
                        failureImageScaleType);

                progressBarImageResId = gdhAttrs.getResourceId(
                        R.styleable.GenericDraweeHierarchy_progressBarImage,
                        0);
                progressBarImageScaleType = getScaleTypeFromXml(
                        gdhAttrs,
                        R.styleable.GenericDraweeHierarchy_progressBarImageScaleType,
                        progressBarImageScaleType);
                progressBarAutoRotateInterval = gdhAttrs.getInteger(
                        R.styleable.GenericDraweeHierarchy_progressBarAutoRotateInterval,
                        0);

                actualImageScaleType = getScaleTypeFromXml(
                        gdhAttrs,
                        R.styleable.GenericDraweeHierarchy_actualImageScaleType,
                        actualImageScaleType);

                backgroundResId = gdhAttrs.getResourceId(
                        R.styleable.GenericDraweeHierarchy_backgroundImage,
                        0);

                overlayResId = gdhAttrs.getResourceId(
                        R.styleable.GenericDraweeHierarchy_overlayImage,
                        0);

                pressedStateOverlayResId = gdhAttrs.getResourceId(
                        R.styleable.GenericDraweeHierarchy_pressedStateOverlayImage,
                        0);

                roundAsCircle = gdhAttrs.getBoolean(
                        R.styleable.GenericDraweeHierarchy_roundAsCircle,
                        roundAsCircle);
                roundedCornerRadius = gdhAttrs.getDimensionPixelSize(
                        R.styleable.GenericDraweeHierarchy_roundedCornerRadius,
                        roundedCornerRadius);

                roundTopLeft = gdhAttrs.getBoolean(
                        R.styleable.GenericDraweeHierarchy_roundTopLeft, roundTopLeft);
                roundTopRight = gdhAttrs.getBoolean(
                        R.styleable.GenericDraweeHierarchy_roundTopRight, roundTopRight);
                roundBottomRight = gdhAttrs.getBoolean(
                        R.styleable.GenericDraweeHierarchy_roundBottomRight, roundBottomRight);
                roundBottomLeft = gdhAttrs.getBoolean(
                        R.styleable.GenericDraweeHierarchy_roundBottomLeft, roundBottomLeft);
                roundWithOverlayColor = gdhAttrs.getColor(
                        R.styleable.GenericDraweeHierarchy_roundWithOverlayColor,
                        roundWithOverlayColor);
                roundingBorderWidth = gdhAttrs.getDimensionPixelSize(
                        R.styleable.GenericDraweeHierarchy_roundingBorderWidth,
                        roundingBorderWidth);
                roundingBorderColor = gdhAttrs.getColor(
                        R.styleable.GenericDraweeHierarchy_roundingBorderColor,
                        roundingBorderColor);

            } finally {
                // Recycled in finally so the TypedArray is returned even if reading an attribute
                // throws.
                gdhAttrs.recycle();
            }
        }

        GenericDraweeHierarchyBuilder builder =
                new GenericDraweeHierarchyBuilder(resources);
        builder
                .setFadeDuration(fadeDuration);

        if (retryImageResId > 0) {
            builder.setRetryImage(resources.getDrawable(retryImageResId), retryImageScaleType);
        }

        if (failureImageResId > 0) {
            builder.setFailureImage(resources.getDrawable(failureImageResId), failureImageScaleType);
        }

        if (placeholderResId > 0) {
            builder.setPlaceholderImage(resources.getDrawable(placeholderResId), placeholderScaleType);
        }

        Drawable progressBarDrawable = null;
        if (progressBarImageResId > 0) {
            progressBarDrawable = resources.getDrawable(progressBarImageResId);
        }
        // Wrapped only when both a progress drawable and a positive interval exist, so an interval
        // without an image is ignored.
        if (progressBarDrawable != null && progressBarAutoRotateInterval > 0) {
            progressBarDrawable = new AutoRotateDrawable(progressBarDrawable, progressBarAutoRotateInterval);
        }
        // Called even when progressBarDrawable is null, unlike the other images, which are set
        // only when their resource id is present.
        builder.setProgressBarImage(progressBarDrawable, progressBarImageScaleType);

        if (backgroundResId > 0) {
            builder.setBackground(resources.getDrawable(backgroundResId));
        }

        if (overlayResId > 0) {
            builder.setOverlay(resources.getDrawable(overlayResId));
        }

        if (pressedStateOverlayResId > 0) {
            builder.setPressedStateOverlay(getResources().getDrawable(pressedStateOverlayResId));
        }

        builder.setActualImageScaleType(actualImageScaleType);

        /** Setup rounding */
        if(roundAsCircle || roundedCornerRadius > 0){
            RoundingParams roundingParams = new RoundingParams();
            roundingParams.setRoundAsCircle(roundAsCircle);
            if (roundedCornerRadius > 0) { // is there any corner rounded?
                // Each flag picks the full radius or 0 for its corner; for example, radius 8 with
                // roundBottomLeft false gives radii (8, 8, 8, 0).
                float topLeftRadius = roundTopLeft ? roundedCornerRadius : 0;
                float topRightRadius = roundTopRight ? roundedCornerRadius : 0;
                float bottomRightRadius = roundBottomRight ? roundedCornerRadius : 0;
                float bottomLeftRadius = roundBottomLeft ? roundedCornerRadius : 0;
                roundingParams.setCornersRadii(
                        topLeftRadius,
                        topRightRadius,
                        bottomRightRadius,
                        bottomLeftRadius);
            }
            if (roundWithOverlayColor != 0) {
                roundingParams.setOverlayColor(roundWithOverlayColor);
            }
            // A border needs both a non-zero colour and a positive width; either one alone is
            // dropped.
            if (roundingBorderColor != 0 && roundingBorderWidth > 0) {
                roundingParams.setBorder(roundingBorderColor, roundingBorderWidth);
            }
            builder.setRoundingParams(roundingParams);
        }
        setHierarchy(builder.build());
    }

    private static ScalingUtils.ScaleType getScaleTypeFromXml(
            TypedArray gdhAttrs,
            int attrIndex,
            ScalingUtils.ScaleType defaultValue) {
        // -2 marks an absent attribute and falls through to defaultValue. -1 returns null, which
        // the builder takes as no scaling. Values 0 to 7 map to the enum in order, so a stored 6
        // gives CENTER_CROP.
        int scaleTypeId = gdhAttrs.getInt(attrIndex, -2);
        switch (scaleTypeId) {
            case -1:
                return null;
            case 0:
                return ScalingUtils.ScaleType.FIT_XY;
            case 1:
                return ScalingUtils.ScaleType.FIT_START;
            case 2:
                return ScalingUtils.ScaleType.FIT_CENTER;
            case 3:
                return ScalingUtils.ScaleType.FIT_END;
            case 4:
                return ScalingUtils.ScaleType.CENTER;
            case 5:
                return ScalingUtils.ScaleType.CENTER_INSIDE;
            case 6:
                return ScalingUtils.ScaleType.CENTER_CROP;
            case 7:
                return ScalingUtils.ScaleType.FOCUS_CROP;
            default:
                return defaultValue;
        }
    }


    public void load(String url, ImageLoadType type, int thumbSize, ResizeOptions resizeOptions, OptionParams optionParams) {
        // An empty or null URL clears the controller, which removes any previous image and leaves
        // the hierarchy's placeholder state.
        if (TextUtils.isEmpty(url)) {
            setController(null);
            return;
        }

        FileUtils fileUtils = FileUtils.getInstance_(getContext());
        // If the guessed scheme is empty, the URL is used unchanged.
        if (!fileUtils.hasScheme(url)) {
            String scheme = fileUtils.guessScheme(url);
            if (!TextUtils.isEmpty(scheme)) {
                url = scheme + url;
            }
        }

        if (Utils.BUILD_CONFIG_DEBUG_MODE) {
            Utils.debugFormat("WolfImageView - load url: %s", url);
        }

        ImageRequest lowResRequest = null;
        ImageRequest imageRequest = null;

        // Thumbnails are requested only for http(s) URLs; any other URL loads the original even
        // for THUMB_ONLY. For an http(s) URL, THUMB_ONLY sets the thumbnail as the main request
        // and no low-res request.
        if ((type == ImageLoadType.THUMB_ONLY || type == ImageLoadType.THUMB_AND_ORIGINAL)
                && (url.startsWith("http://") || url.startsWith("https://"))) {
            lowResRequest = createThumbImageRequest(url, thumbSize, resizeOptions, optionParams);
            if (type == ImageLoadType.THUMB_AND_ORIGINAL) {
                imageRequest = createOriginalImageRequest(url, resizeOptions, optionParams);
            } else {
                imageRequest = lowResRequest;
                lowResRequest = null;
            }
        } else {
            imageRequest = createOriginalImageRequest(url, resizeOptions, optionParams);
        }

        // For THUMB_AND_ORIGINAL both requests are passed, and the thumbnail becomes the low-res
        // request shown until the original arrives.
        DraweeController controller = generateController(imageRequest, lowResRequest, resizeOptions, optionParams);
        setController(controller);
    }

    public void load(String url, ResizeOptions resizeOptions, OptionParams optionParams) {
        load(url, ImageLoadType.ORIGINAL, 0, resizeOptions, optionParams);
    }

    public void load(String url, ResizeOptions resizeOptions) {
        load(url, resizeOptions, null);
    }

    public void load(@DrawableRes int resId, ResizeOptions resizeOptions) {
        load("res://" + getContext().getPackageName() + '/' + resId, resizeOptions, null);
    }

    public void load(@DrawableRes int resId) {
        load(resId, null);
    }

    public void load(String url) {
        load(url, null);
    }

    public void loadThumb(String url) {
        // Thumb size 0 makes createThumbImageRequest use the default thumbnail URL instead of a
        // sized one.
        load(url, ImageLoadType.THUMB_ONLY, 0, null, null);
    }

    private DraweeController generateController(ImageRequest originalRequest, ImageRequest thumbRequest, final ResizeOptions resizeOptions, OptionParams optionParams) {
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        if (thumbRequest != null) {
            builder.setLowResImageRequest(thumbRequest);
        }
        if (originalRequest != null) {
            builder.setImageRequest(originalRequest);
        }

        // Based on the main request only. For THUMB_ONLY that is the http(s) thumbnail, so it is
        // false and thumbnail sizes are never swapped.
        final boolean isImgRightAngleRotated = isImgRightAngleRotated(originalRequest, optionParams);
        // Passing the old controller lets the builder reuse it instead of allocating a new one for
        // each load.
        builder.setOldController(this.getController());
        builder.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                int imgWidth, imgHeight;
                // For a 90 or 270 degree rotated file, the decoded dimensions are swapped; for
                // example, 4000x3000 is treated as 3000 wide by 4000 high.
                if (!isImgRightAngleRotated) {
                    imgWidth = imageInfo.getWidth();
                } else {
                    imgWidth = imageInfo.getHeight();
                }
                if (!isImgRightAngleRotated) {
                    imgHeight = imageInfo.getHeight();
                } else {
                    imgHeight = imageInfo.getWidth();
                }

                if (Utils.BUILD_CONFIG_DEBUG_MODE) {
                    Utils.debugFormat("WolfImageView - onFinalImageSet id: %s, image width: %d height: %d isRightAngleRotated: %s",
                            id, imgWidth, imgHeight, isImgRightAngleRotated);
                }

                // The height check guards the ratio division below; without it, no resizing and no
                // success callback happen.
                if (imgHeight > 0) {

                    // Current view size, reported to the callback unless it is replaced by the new
                    // layout size below.
                    int width = WolfImageView.this.getWidth();
                    int height = WolfImageView.this.getHeight();

                    if (Utils.BUILD_CONFIG_DEBUG_MODE) {
                        Utils.debugFormat("WolfImageView - current display width: %d height: %d", width, height);
                        if (resizeOptions != null) {
                            Utils.debugFormat("WolfImageView - resize width: %d height: %d", resizeOptions.width, resizeOptions.height);
                        }
                    }

                    ViewGroup.LayoutParams layoutParams = WolfImageView.this.getLayoutParams();

                    // Resizing applies only when the size is meant to follow the image:
                    // dynamicSize is set, or either dimension wraps content.
                    if (dynamicSize || layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT || layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                        float ratio = (float) imgWidth / (float) imgHeight;

                        if (Utils.BUILD_CONFIG_DEBUG_MODE) {
                            Utils.debugFormat("WolfImageView - previous aspect ratio: %f, current: %f", WolfImageView.this.getAspectRatio(), ratio);
                        }
                        // Exact float comparison, so the layout is touched only when the ratio
                        // actually changes.
                        if (WolfImageView.this.getAspectRatio() != ratio) {
                            if (Utils.BUILD_CONFIG_DEBUG_MODE) {
                                Utils.debug("WolfImageView - set aspect ratio");
                            }

                            // Without resizeOptions only the aspect ratio is set, and the callback
                            // gets the view's existing size.
                            if (resizeOptions != null) {
                                // Landscape or square images take the width from resizeOptions and
                                // derive the height. For example, resize 300x300 and image 800x400
                                // give ratio 2.0, width 300 and height 150; a 400x800 image takes
                                // the other branch, giving height 300 and width 150.
                                if (imgWidth >= imgHeight) {
                                    layoutParams.width = resizeOptions.width;
                                    layoutParams.height = (int) ((float) layoutParams.width * 1.0f / ratio);
                                    width = layoutParams.width;
                                    height = layoutParams.height;
                                } else {
                                    layoutParams.height = resizeOptions.height;
                                    layoutParams.width = (int) ((float) layoutParams.height * ratio);
                                    height = layoutParams.height;
                                    width = layoutParams.width;
                                }
                            }

                            WolfImageView.this.setAspectRatio(ratio);
                        }
                    }

                    // Called whether or not the view was resized, with view size first and image
                    // size second.
                    if (imageStateCallback != null) {
                        imageStateCallback.onSuccess(width, height, imgWidth, imgHeight);
                    }
                }
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                if (Utils.BUILD_CONFIG_DEBUG_MODE) {
                    Utils.debugFormat("WolfImageView - onFailure id: %s", id);
                }
                // Failure only notifies the callback; any retry depends on tapToRetry.
                if (imageStateCallback != null) {
                    imageStateCallback.onFailure();
                }
            }

            @Override
            public void onRelease(String id) {
                super.onRelease(id);
                Utils.debugFormat("WolfImageView - onRelease id: %s", id);

                if (imageStateCallback != null) {
                    imageStateCallback.onRelease();
                }
            }
        });

        // Defaults used when optionParams is null: no tap-to-retry, and animations play
        // automatically.
        boolean tapToRetry = false;
        boolean autoPlayAnimation = true;

        if (optionParams != null) {
            tapToRetry = optionParams.tapToRetry;
            autoPlayAnimation = optionParams.autoPlayAnimation;
        }

        builder.setAutoPlayAnimations(autoPlayAnimation);
        builder.setTapToRetryEnabled(tapToRetry);

        return builder.build();
    }


    private ImageRequest createOriginalImageRequest(String url, ResizeOptions resizeOptions, OptionParams optionParams) {
        FileUtils fileUtils = FileUtils.getInstance_(getContext());
        Uri imageUri;
        boolean inBlurredImgCache = false;
        // Plain URI used unless a cached blurred copy is found below.
        imageUri = fileUtils.parseUrl(url);
        if (optionParams != null && optionParams.needBlur) {
            // The "#blur" fragment gives the blurred result its own URI and cache key, separate
            // from the unblurred image.
            Uri blurImgUri = fileUtils.parseUrl(url + "#blur");
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            ImageRequest blurredImageRequest = ImageRequest.fromUri(blurImgUri);
            CacheKey cacheKey = DefaultCacheKeyFactory.getInstance()
                    .getEncodedCacheKey(blurredImageRequest, this);

            // The bitmap memory cache is checked by URI and the main disk cache by encoded key; a
            // hit in either one requests the blurred URI directly.
            if (imagePipeline.isInBitmapMemoryCache(blurImgUri) ||
                    ImagePipelineFactory.getInstance().getMainDiskStorageCache().hasKey(cacheKey)) {
                inBlurredImgCache = true;
                imageUri = blurImgUri;
            }
        }

        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder
                .newBuilderWithSource(imageUri);
        if (resizeOptions != null) {
            imageRequestBuilder.setResizeOptions(resizeOptions);
        }

        boolean enableAutoRotate = true;

        if (optionParams != null) {
            if (optionParams.originalRequestLevel != null) {
                imageRequestBuilder.setLowestPermittedRequestLevel(optionParams.originalRequestLevel);
            }

            // The postprocessor is added only on a cache miss, so a cached blurred copy is not
            // blurred a second time.
            if (optionParams.needBlur && !inBlurredImgCache) {
                imageRequestBuilder.setPostprocessor(new BlurPostProcessor(url));
            }

            // Also read by isImgRightAngleRotated, so disabling auto-rotate here stops the
            // listener from swapping dimensions.
            enableAutoRotate = optionParams.enableAutoRotate;
        }

        imageRequestBuilder.setAutoRotateEnabled(enableAutoRotate);
        return imageRequestBuilder.build();
    }


    private ImageRequest createThumbImageRequest(String originalUrl, int thumbWidth, ResizeOptions resizeOptions, OptionParams optionParams) {
        String thumbUrl;
        // A positive thumbWidth asks for a thumbnail of that width; 0 or less uses the default
        // thumbnail URL.
        if (thumbWidth > 0) {
            thumbUrl = Utils.getThumbUrl(originalUrl, thumbWidth);
        } else {
            thumbUrl = Utils.getThumbUrl(originalUrl);
        }

        boolean inBlurredImgCache = false;
        FileUtils fileUtils = FileUtils.getInstance_(getContext());
        Uri imageUri;

        imageUri = fileUtils.parseUrl(thumbUrl);
        // Same cache-or-postprocess blur choice as the original request, keyed on the thumbnail
        // URL plus "#blur".
        if (optionParams != null && optionParams.needBlur) {
            Uri blurImgUri = fileUtils.parseUrl(thumbUrl + "#blur");
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            ImageRequest blurredImageRequest = ImageRequest.fromUri(blurImgUri);
            CacheKey cacheKey = DefaultCacheKeyFactory.getInstance()
                    .getEncodedCacheKey(blurredImageRequest, this);

            if (imagePipeline.isInBitmapMemoryCache(blurImgUri) ||
                    ImagePipelineFactory.getInstance().getMainDiskStorageCache().hasKey(cacheKey)) {
                inBlurredImgCache = true;
                imageUri = blurImgUri;
            }
        }

        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder
                .newBuilderWithSource(imageUri);

        if (resizeOptions != null) {
            imageRequestBuilder.setResizeOptions(resizeOptions);
        }

        boolean enableAutoRotate = true;

        if (optionParams != null) {
            // Uses thumbRequestLevel, not originalRequestLevel, so the thumbnail and original can
            // allow different lowest request levels.
            if (optionParams.thumbRequestLevel != null) {
                imageRequestBuilder.setLowestPermittedRequestLevel(optionParams.thumbRequestLevel);
            }

            if (optionParams.needBlur && !inBlurredImgCache) {
                imageRequestBuilder.setPostprocessor(new BlurPostProcessor(thumbUrl));
            }
            enableAutoRotate = optionParams.enableAutoRotate;
        }


        imageRequestBuilder.setAutoRotateEnabled(enableAutoRotate);

        return imageRequestBuilder.build();
    }

    public void setImageStateCallback(ImageStateCallback callback) {
        this.imageStateCallback = callback;
    }

    public void playGifAnimation() {
        // Does nothing without a controller or an animatable, for example when the loaded image is
        // static; meant to pair with autoPlayAnimation set to false.
        if (getController() != null) {
            Animatable animatable = getController().getAnimatable();
            if (animatable != null) {
                animatable.start();
            }
        }
    }

    public void stopGifAnimation() {
        if (getController() != null) {
            Animatable animatable = getController().getAnimatable();
            if (animatable != null) {
                animatable.stop();
            }
        }
    }

    private boolean isImgRightAngleRotated(ImageRequest imageRequest, OptionParams optionParams) {
        boolean isRightAngleRotated = false;
        // A do-while(false) used as a breakable block. The result stays false for a null request,
        // auto-rotate switched off, or any scheme other than file.
        do {
            if (imageRequest == null) break;
            if (optionParams != null) {
                if (!optionParams.enableAutoRotate) break;
            }
            Uri uri = imageRequest.getSourceUri();
            if (!TextUtils.equals(uri.getScheme(), "file")) {
                break;
            }
            ImageUtils imageUtils = ImageUtils.getInstance_(this.getContext());
            int angle = imageUtils.isRotatedImage(uri.getPath());
            // Only 90 and 270 swap width and height; 180, for example, keeps the dimensions and
            // returns false.
            isRightAngleRotated = (angle == 90 || angle == 270);
        } while (false);

        return isRightAngleRotated;
    }
}
