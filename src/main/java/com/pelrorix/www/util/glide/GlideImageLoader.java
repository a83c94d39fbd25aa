/*
 * Centralises Glide image loading for the app. A lazily created singleton stores one Context and,
 * in its constructor, builds a set of static RequestOptions presets: placeholder and error
 * drawable, crop, disk-cache policy, priority and sometimes a shape or blur transform. It also
 * builds one shared cross-fade transition. Most static load methods start a Glide request from the
 * stored Context, add that transition and one preset, and target the given ImageView. Because the
 * Context and presets are filled only through getInstance, it must run before those loaders.
 * loadOneTimeGif takes its own Context and reads Glide's private GIF decoder by reflection to time
 * a completion callback.
 */
package com.pelrorix.www.util.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.pelrorix.www.R;
import com.pelrorix.www.util.SizeUtil;
import com.pelrorix.www.util.glide.gaussianblur.BlurTransformation;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Holds the Context and every preset in static fields, so the single instance exists mainly to run
 * initOptions once. Callers then use the static load methods.
 */
public class GlideImageLoader {
    /**
     * Volatile so the double-checked locking in getInstance publishes the fully constructed
     * instance, and the presets its constructor filled, to other threads.
     */
    private static volatile GlideImageLoader mInstance;
    /**
     * Used by every Glide.with call in the static loaders except loadOneTimeGif, and handed to the
     * corner transforms in initOptions. Being static, it keeps the first caller's Context
     * referenced while the class is loaded.
     */
    private static Context mContext;

    /**
     * Private, so instances come only from getInstance. It must run after mContext is assigned,
     * because several presets built in initOptions pass mContext into their transforms.
     */
    private GlideImageLoader() {
        initOptions();
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards. The Context
     * given on later calls is ignored, so the first caller decides the Context for every static
     * loader. Until this has run once, mContext and all presets are still null.
     */
    public static GlideImageLoader getInstance(Context context) {
        // The unlocked check skips the class lock once the instance exists. The second check
        // inside the lock stops two racing threads from both constructing it and running
        // initOptions twice.
        if (mInstance == null) {
            synchronized (GlideImageLoader.class) {
                if (mInstance == null) {
                    // Assigned before the constructor, since initOptions reads mContext for
                    // GlideCustomCircle, CornerTransform, SizeUtil.dp2px and GlideAllCircle.
                    mContext = context;
                    mInstance = new GlideImageLoader();
                }
            }
        }
        return mInstance;
    }

    /**
     * Cross-fade shared by the drawable loaders here; loadImageWH requests a Bitmap and does not
     * use it.
     */
    private static DrawableTransitionOptions optionsDrawable;

    /**
     * General loader with optionsCommand: fitCenter and no placeholder or error drawable. path is
     * passed straight to Glide's load(Object), so any model Glide accepts, such as a URL string,
     * Uri, File or resource id, works.
     */
    public static void loadImage(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(optionsCommand)
                .into(imageView);
    }

    private static RequestOptions optionsHomeBannerCommand;

    /**
     * Banner images, centre-cropped, with home_banner_seat as both placeholder and error drawable.
     */
    public static void loadHomeBannerImage(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(optionsHomeBannerCommand)
                .into(imageView);
    }

    private static RequestOptions optionsHomeRecommendCommand;

    /**
     * Recommendation images, centre-cropped, with home_recommend_seat shown while loading and on
     * failure.
     */
    public static void loadHomeRecommendImage(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(optionsHomeRecommendCommand)
                .into(imageView);
    }

    private static RequestOptions optionsHomeSleepCommand;

    /**
     * Centre-cropped, with home_sleep_seat as placeholder and error drawable.
     */
    public static void loadHomeSleepImage(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(optionsHomeSleepCommand)
                .into(imageView);
    }

    private static RequestOptions optionsHomePsychologicalCommand;

    /**
     * Centre-cropped, with home_sychological_seat as placeholder and error drawable.
     */
    public static void loadHomePsychologicalImage(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(optionsHomePsychologicalCommand)
                .into(imageView);
    }

    private static RequestOptions optionsHomePsychicRadioCommand;

    /**
     * Centre-cropped, with homepsychicradioseat as placeholder and error drawable.
     */
    public static void loadHomePsychicRadioImage(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(optionsHomePsychicRadioCommand)
                .into(imageView);
    }

    private static RequestOptions optionsHomeHypnoticaudioCommand;

    /**
     * Centre-cropped, with home_audio_seat as placeholder and error drawable.
     */
    public static void loadHomeHypnoticaudioImage(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(optionsHomeHypnoticaudioCommand)
                .into(imageView);
    }

    private static RequestOptions optionsListPsychologicalCommand;

    /**
     * List-item variant, centre-cropped, with list_psychological as placeholder and error
     * drawable.
     */
    public static void loadListPsychologicalImage(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(optionsListPsychologicalCommand)
                .into(imageView);
    }

    private static RequestOptions optionsAuthenticationCommand;

    /**
     * Centre-cropped, with gesture_seat as placeholder and error drawable.
     */
    public static void loadauthenticationImage(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(optionsAuthenticationCommand)
                .into(imageView);
    }

    private static RequestOptions optionsSeriesCommand;

    /**
     * Centre-cropped, with series_icon_seat as placeholder and error drawable.
     */
    public static void loadSeriesImage(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(optionsSeriesCommand)
                .into(imageView);
    }

    private static RequestOptions optionsSeriesListCommand;

    /**
     * Centre-cropped, with series_list_seat as placeholder and error drawable.
     */
    public static void loadSeriesListImage(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(optionsSeriesListCommand)
                .into(imageView);
    }

    private static RequestOptions optionsPlayMusciCommand;

    /**
     * Uses a flat colour resource, color_EAEAEA, rather than an image as placeholder and error
     * drawable, so the view shows a plain grey-toned fill until the cover arrives.
     */
    public static void loadMusicImage(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(optionsPlayMusciCommand)
                .into(imageView);
    }
    /**
     * Attaches a CornerTransform whose radius is 8 dp converted to pixels once in initOptions,
     * with all four corner flags on. Both loadCircleCropAll and loadCustomCircleCropAll apply it.
     */
    private static RequestOptions optionsCommandAll;
    /**
     * Produces the same request as loadCustomCircleCropAll, since both apply optionsCommandAll.
     */
    public static void loadCircleCropAll(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(optionsCommandAll)
                .into(imageView);
    }


    /**
     * Preset whose transform is a BlurTransformation. With DiskCacheStrategy.ALL, the blurred
     * result is cached alongside the source, so a repeat load skips the blur work.
     */
    private static RequestOptions gaussian_blur;

    /**
     * Centre-crop with no placeholder or error drawable, used only by loadSplashImage.
     */
    private static RequestOptions optionsComman;

    private static RequestOptions optionsCommands;

    /**
     * Splash images use optionsComman, so nothing is drawn while loading or after a failure.
     */
    public static void loadSplashImage(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(optionsComman)
                .into(imageView);
    }


    /**
     * Centre-cropped, with viewpictor_seat as placeholder and error drawable. It matches
     * jggCommand apart from the crop.
     */
    private static RequestOptions ChatCommand;

    /**
     * Chat picture loader using ChatCommand.
     */
    public static void loadChatImage(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(ChatCommand)
                .into(imageView);
    }

    /**
     * No crop or transform is set, so Glide picks a fit from the ImageView's scaleType. The
     * home_ht_seat drawable is shown while loading and on failure.
     */
    private static RequestOptions optionsQaBigCommand;

    /**
     * Sets no shape transform, only a centre-crop with circular_seat as placeholder and error
     * drawable. loadCircularImagea and loadUserIconImagea both use it.
     */
    private static RequestOptions optionsCircleXfcCrop;

    /**
     * Same request as loadUserIconImagea, since both apply optionsCircleXfcCrop.
     */
    public static void loadCircularImagea(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(optionsCircleXfcCrop)
                .into(imageView);
    }
    /**
     * Same request as loadCircularImagea.
     */
    public static void loadUserIconImagea(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(optionsCircleXfcCrop)
                .into(imageView);
    }

    /**
     * Centre-crop with sign_user_seat as placeholder and error drawable.
     */
    private static RequestOptions optionsCircleUserIconSigncCrop;

    public static void loadUser24IconImagea(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(optionsCircleUserIconSigncCrop)
                .into(imageView);
    }

    /**
     * No crop, so the ImageView's scaleType governs fitting. viewpictor_seat is shown while
     * loading and on failure.
     */
    private static RequestOptions jggCommand;

    /**
     * Loader using jggCommand.
     */
    public static void loadJggImagea(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(jggCommand)
                .into(imageView);
    }

    /**
     * Loader using optionsQaBigCommand.
     */
    public static void loadQaBigIconImagea(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(optionsQaBigCommand)
                .into(imageView);
    }

    /**
     * Built with the same settings as optionsQaBigCommand: home_ht_seat, no crop, ALL caching,
     * HIGH priority.
     */
    private static RequestOptions optionsQaSmallCommand;

    /**
     * Loader using optionsQaSmallCommand.
     */
    public static void loadQaSmallImagea(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(optionsQaSmallCommand)
                .into(imageView);
    }

    /**
     * No crop, with circular_seat as placeholder and error drawable.
     */
    private static RequestOptions optionsCircularCommand;

    /**
     * Loader using optionsCircularCommand; no shape transform is applied.
     */
    public static void loadImagea(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(optionsCircularCommand)
                .into(imageView);
    }

    /**
     * Requests a Bitmap instead of a Drawable and hands it to a TransformationUtils target
     * wrapping the view, not to the view directly. No transition is set, because the shared
     * cross-fade is typed for Drawable requests.
     */
    public static void loadImageWH(Object path, ImageView imageView) {
        Glide.with(mContext)
                .asBitmap()
                .load(path)
                .apply(optionsCommand)
                .into(new TransformationUtils(imageView));
    }

    /**
     * The calls after apply override matching settings from optionsCommand for this request only.
     * SIZE_ORIGINAL in both dimensions decodes at the source's full pixel size, and PREFER_RGB_565
     * asks for 2 bytes per pixel instead of 4 to offset that size.
     */
    public static void loadImages(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(optionsCommand)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_RGB_565)
                .fitCenter()//填充方式
                .into(imageView);
    }

    //加载circle图片
    private static RequestOptions optionsCircleCrop;

    /**
     * Applies GlideCircleTransform, with circular_seat shown while loading and on failure.
     */
    public static void loadCircleCrop(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(optionsCircleCrop)
                .into(imageView);
    }

    /**
     * Transform is GlideCircleTabTransform, with R.mipmap.zw as placeholder and error drawable.
     */
    private static RequestOptions optionsCircleCropBg;

    /**
     * Loader using optionsCircleCropBg.
     */
    public static void loadCircleCropBg(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(optionsCircleCropBg)
                .into(imageView);
    }
    /**
     * Transform is GlideCircleYlTransform, with R.mipmap.zw as placeholder and error drawable.
     */
    private static RequestOptions optionsCircleCropYellowBg;
    /**
     * Loader using optionsCircleCropYellowBg.
     */
    public static void loadCircleCropyellowBg(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(optionsCircleCropYellowBg)
                .into(imageView);
    }

    /**
     * Transform is GlideCustomCircle, built from mContext, the value 8 and four boolean flags.
     */
    private static RequestOptions optionsCommandTop;

    /**
     * Loader using optionsCommandTop.
     */
    public static void loadCustomCircleCropTop(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(optionsCommandTop)
                .into(imageView);
    }

    /**
     * Skips both the memory and the disk cache, so every load fetches and decodes the source again
     * and a changed image at the same path shows up.
     */
    private static RequestOptions optionsNoCommandAll;

    /**
     * Applies optionsCommandAll, the same preset as loadCircleCropAll, not optionsNoCommandAll.
     */
    public static void loadCustomCircleCropAll(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(optionsCommandAll)
                .into(imageView);
    }

    /**
     * Only loader using optionsNoCommandAll, so each call here reloads from the source.
     */
    public static void loadCustomNoCircleCropAll(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(optionsNoCommandAll)
                .into(imageView);
    }

    /**
     * 加载动态gif
     *
     * @param path
     * @param imageView
     */
    public static void loadGif(Object path, ImageView imageView) {
        // Same request as loadImage. Glide's default drawable load yields an animated GifDrawable
        // for GIF data, so no asGif call is needed, and looping is left at Glide's default.
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(optionsCommand)
                .into(imageView);
    }
    /**
     * Default preset: fitCenter, ALL disk caching and HIGH priority with no placeholder. It is
     * used by loadImage, loadImageWH, loadImages and loadGif.
     */
    private static RequestOptions optionsCommand;
    /**
     * Loader using gaussian_blur.
     */
    public static void loadGaussian_blur(Object path, ImageView imageView) {
        Glide.with(mContext)
                .load(path)
                .transition(optionsDrawable)
                .apply(gaussian_blur)
                .into(imageView);

    }




    /**
     * Builds each preset once. Every block is guarded by a null check, and the constructor runs
     * only once through getInstance, so each static preset is created a single time and then
     * shared by all later requests.
     */
    private void initOptions() {
        // The pattern below repeats: placeholder and error use the same drawable, so a failed load
        // looks the same as one still in progress.
        if (optionsHomeBannerCommand == null) {
            optionsHomeBannerCommand = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.home_banner_seat)//设置占位图，在图片加载得到之前会显示占位图
                    .error(R.mipmap.home_banner_seat)//加载失败时显示的图片
                    //设置缓存策略
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)//优先级
            ;
        }

        if (optionsHomeRecommendCommand == null) {
            optionsHomeRecommendCommand = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.home_recommend_seat)//设置占位图，在图片加载得到之前会显示占位图
                    .error(R.mipmap.home_recommend_seat)//加载失败时显示的图片
                    //设置缓存策略
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)//优先级
            ;
        }

        if (optionsHomeSleepCommand == null) {
            optionsHomeSleepCommand = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.home_sleep_seat)//设置占位图，在图片加载得到之前会显示占位图
                    .error(R.mipmap.home_sleep_seat)//加载失败时显示的图片
                    //设置缓存策略
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)//优先级
            ;
        }
        // No centreCrop here, unlike the home presets, so fitting comes from the target
        // ImageView's scaleType.
        if (optionsQaBigCommand == null) {
            optionsQaBigCommand = new RequestOptions()
                    .placeholder(R.mipmap.home_ht_seat)//设置占位图，在图片加载得到之前会显示占位图
                    .error(R.mipmap.home_ht_seat)//加载失败时显示的图片
                    //设置缓存策略
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)//优先级
            ;
        }

        if (optionsQaSmallCommand == null) {
            optionsQaSmallCommand = new RequestOptions()
                    .placeholder(R.mipmap.home_ht_seat)//设置占位图，在图片加载得到之前会显示占位图
                    .error(R.mipmap.home_ht_seat)//加载失败时显示的图片
                    //设置缓存策略
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)//优先级
            ;
        }

        if (optionsHomePsychologicalCommand == null) {
            optionsHomePsychologicalCommand = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.home_sychological_seat)//设置占位图，在图片加载得到之前会显示占位图
                    .error(R.mipmap.home_sychological_seat)//加载失败时显示的图片
                    //设置缓存策略
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)//优先级
            ;
        }

        if (optionsHomePsychicRadioCommand == null) {
            optionsHomePsychicRadioCommand = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.homepsychicradioseat)//设置占位图，在图片加载得到之前会显示占位图
                    .error(R.mipmap.homepsychicradioseat)//加载失败时显示的图片
                    //设置缓存策略
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)//优先级
            ;
        }

        if (optionsHomeHypnoticaudioCommand == null) {
            optionsHomeHypnoticaudioCommand = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.home_audio_seat)//设置占位图，在图片加载得到之前会显示占位图
                    .error(R.mipmap.home_audio_seat)//加载失败时显示的图片
                    //设置缓存策略
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)//优先级
            ;
        }

        if (optionsListPsychologicalCommand == null) {
            optionsListPsychologicalCommand = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.list_psychological)//设置占位图，在图片加载得到之前会显示占位图
                    .error(R.mipmap.list_psychological)//加载失败时显示的图片
                    //设置缓存策略
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)//优先级
            ;
        }

        if (optionsSeriesCommand == null) {
            optionsSeriesCommand = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.series_icon_seat)//设置占位图，在图片加载得到之前会显示占位图
                    .error(R.mipmap.series_icon_seat)//加载失败时显示的图片
                    //设置缓存策略
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)//优先级
            ;
        }

        if (optionsSeriesListCommand == null) {
            optionsSeriesListCommand = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.series_list_seat)//设置占位图，在图片加载得到之前会显示占位图
                    .error(R.mipmap.series_list_seat)//加载失败时显示的图片
                    //设置缓存策略
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)//优先级
            ;
        }

        // A colour resource can serve as placeholder and error drawable just like a mipmap.
        if (optionsPlayMusciCommand == null) {
            optionsPlayMusciCommand = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.color_EAEAEA)//设置占位图，在图片加载得到之前会显示占位图
                    .error(R.color.color_EAEAEA)//加载失败时显示的图片
                    //设置缓存策略
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)//优先级
            ;
        }

        if (optionsAuthenticationCommand == null) {
            optionsAuthenticationCommand = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.gesture_seat)//设置占位图，在图片加载得到之前会显示占位图
                    .error(R.mipmap.gesture_seat)//加载失败时显示的图片
                    //设置缓存策略
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)//优先级
            ;
        }

        // No crop and no transform, so the circular look must come from the view if it is wanted.
        if (optionsCircularCommand == null) {
            optionsCircularCommand = new RequestOptions()
                    .placeholder(R.mipmap.circular_seat)//设置占位图，在图片加载得到之前会显示占位图
                    .error(R.mipmap.circular_seat)//加载失败时显示的图片
                    //设置缓存策略
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)//优先级
            ;
        }


        // fitCenter keeps the whole image visible, scaled inside the view's bounds.
        if (optionsCommand == null) {
            optionsCommand = new RequestOptions()
                    .fitCenter()
                    //设置缓存策略
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)//优先级
            ;
        }

        if (optionsComman == null) {
            optionsComman = new RequestOptions()
                    .centerCrop()
                    //设置缓存策略
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)//优先级
            ;
        }

        if (optionsCommands == null) {
            optionsCommands = new RequestOptions()
                    .placeholder(R.mipmap.zw)//设置占位图，在图片加载得到之前会显示占位图
                    .error(R.mipmap.zw)//加载失败时显示的图片
                    //设置缓存策略
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)//优先级
            ;
        }

        // The blur transform is what gets cached under DiskCacheStrategy.ALL, as well as the
        // source data.
        if (gaussian_blur == null) {
            gaussian_blur = new RequestOptions()
                    .centerCrop()
                    //设置缓存策略
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)//优先级
                    .transform(new BlurTransformation(30, 5));  // 高斯模糊处理, 参数 (模糊半径, 缩放参数)
            ;
        }

        //设置动画
        if (optionsDrawable == null) {
            // A single transition object is reused across requests.
            optionsDrawable = new DrawableTransitionOptions();
            // crossFade updates this options object in place, so its return value can be dropped.
            optionsDrawable.crossFade();
        }

        if (optionsCircleCrop == null) {
            optionsCircleCrop = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.circular_seat)//设置占位图，在图片加载得到之前会显示占位图
                    .error(R.mipmap.circular_seat)//加载失败时显示占位图
                    //设置缓存策略：缓存源资源和转换后的资源
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    //优先级，也决定了在RecyclerView中的加载顺序
                    .priority(Priority.HIGH)
                    .transform(new GlideCircleTransform());
        }


        if (optionsCircleXfcCrop == null) {
            optionsCircleXfcCrop = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.circular_seat)//设置占位图，在图片加载得到之前会显示占位图
                    .error(R.mipmap.circular_seat)//加载失败时显示占位图
                    //设置缓存策略：缓存源资源和转换后的资源
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    //优先级，也决定了在RecyclerView中的加载顺序
                    .priority(Priority.HIGH)

            ;
        }

        if (optionsCircleUserIconSigncCrop == null) {
            optionsCircleUserIconSigncCrop = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.sign_user_seat)//设置占位图，在图片加载得到之前会显示占位图
                    .error(R.mipmap.sign_user_seat)//加载失败时显示占位图
                    //设置缓存策略：缓存源资源和转换后的资源
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    //优先级，也决定了在RecyclerView中的加载顺序
                    .priority(Priority.HIGH)

            ;
        }


        if (jggCommand == null) {
            jggCommand = new RequestOptions()
                    .placeholder(R.mipmap.viewpictor_seat)//设置占位图，在图片加载得到之前会显示占位图
                    .error(R.mipmap.viewpictor_seat)//加载失败时显示占位图
                    //设置缓存策略：缓存源资源和转换后的资源
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    //优先级，也决定了在RecyclerView中的加载顺序
                    .priority(Priority.HIGH)

            ;
        }


        if (ChatCommand == null) {
            ChatCommand = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.viewpictor_seat)//设置占位图，在图片加载得到之前会显示占位图
                    .error(R.mipmap.viewpictor_seat)//加载失败时显示占位图
                    //设置缓存策略：缓存源资源和转换后的资源
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    //优先级，也决定了在RecyclerView中的加载顺序
                    .priority(Priority.HIGH)

            ;
        }

        if (optionsCircleCropBg == null) {
            optionsCircleCropBg = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.zw)//设置占位图，在图片加载得到之前会显示占位图
                    .error(R.mipmap.zw)//加载失败时显示占位图
                    //设置缓存策略：缓存源资源和转换后的资源
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    //优先级，也决定了在RecyclerView中的加载顺序
                    .priority(Priority.HIGH)
                    .transform(new GlideCircleTabTransform())

            ;
        }

        if (optionsCircleCropYellowBg == null) {
            optionsCircleCropYellowBg = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.zw)//设置占位图，在图片加载得到之前会显示占位图
                    .error(R.mipmap.zw)//加载失败时显示占位图
                    //设置缓存策略：缓存源资源和转换后的资源
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    //优先级，也决定了在RecyclerView中的加载顺序
                    .priority(Priority.HIGH)
                    .transform(new GlideCircleYlTransform())

            ;
        }

        // The arguments are mContext, 8 and four flags; the transform needs mContext, which
        // getInstance sets before construction.
        if (optionsCommandTop == null) {
            optionsCommandTop = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.zw)//设置占位图，在图片加载得到之前会显示占位图
                    .error(R.mipmap.zw)//加载失败时显示占位图
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    //优先级，也决定了在RecyclerView中的加载顺序
                    .priority(Priority.HIGH)
                    .transform(new GlideCustomCircle(mContext, 8, false, false, true, true));
        }
        // The CornerTransform is built and configured before the RequestOptions that holds it, so
        // the flags are set when the preset is first used.
        if (optionsCommandAll == null) {
            // The 8 dp radius is converted to pixels by SizeUtil.dp2px with mContext once, here,
            // and stays fixed afterwards.
            CornerTransform transformation = new CornerTransform(mContext, SizeUtil.dp2px(mContext, 8.0F));
            transformation.setNeedCorner(true, true, true, true);
            optionsCommandAll = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.zw)//设置占位图，在图片加载得到之前会显示占位图
                    .error(R.mipmap.zw)//加载失败时显示占位图
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    //优先级，也决定了在RecyclerView中的加载顺序
                    .priority(Priority.HIGH)
                    .transform(transformation);
        }

        // Pairs skipMemoryCache with DiskCacheStrategy.NONE, so neither cache is read or written
        // for this preset.
        if (optionsNoCommandAll == null) {
            optionsNoCommandAll = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.zw)//设置占位图，在图片加载得到之前会显示占位图
                    .error(R.mipmap.zw)//加载失败时显示占位图
                    .skipMemoryCache(true)// 忽略MemoryCache
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    //优先级，也决定了在RecyclerView中的加载顺序
                    .priority(Priority.HIGH)
                    .transform(new GlideAllCircle(mContext, 5));
        }
    }


    /**
     * 实现一时的Gif加载，加载次数结束后调用监听
     *
     * @param context          上下文
     * @param model            url或者Uri
     * @param imageView        需要显示gif的ImageView
     * @param num              需要播放gif的次数
     * @param loadOneTimeGifcb 播放结束后的回调
     */
    public static void loadOneTimeGif(Context context, Object model,
                                      final ImageView imageView, int num,
                                      final GifListener loadOneTimeGifcb) {
        // Uses the caller's Context and no preset, so it works even before getInstance. asGif
        // makes non-GIF data fail the load, and then the callback never fires.
        Glide.with(context)
                .asGif()
                .load(model)
                .listener(new RequestListener<GifDrawable>() {
                    // Returning false lets Glide carry on with its normal failure handling on the
                    // target. No callback is posted when loading fails.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    // Runs once the GifDrawable is decoded. It computes the length of one pass,
                    // sets the loop count and schedules the callback for the end of the last pass.
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // Every exception below only prints a stack trace, and the callback is
                        // then never posted. A failure before setLoopCount also leaves the GIF on
                        // its default looping.
                        try {
                            // Begins a chain of private lookups: GifDrawable.state, then
                            // GifState.frameLoader, then GifFrameLoader.gifDecoder, to reach the
                            // decoder that holds per-frame delays.
                            Field stateField = GifDrawable.class.getDeclaredField("state");
                            stateField.setAccessible(true);
                            Class<?> gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                            Field gifFrameLoaderField = gifStateClass.getDeclaredField("frameLoader");
                            gifFrameLoaderField.setAccessible(true);
                            Class<?> gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                            Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                            gifDecoderField.setAccessible(true);
                            Class<?> gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                            // Reads the three fields from the inside out: the state from the
                            // drawable, the frame loader from the state, and the decoder from the
                            // loader.
                            Object gifDecoder = gifDecoderField.get(gifFrameLoaderField.get(stateField.get(resource)));
                            // getDelay(int) returns the display delay of one frame index. It is
                            // invoked once per frame in the loop below.
                            Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                            getDelayMethod.setAccessible(true);
                            //设置播放次数,默认无限循环
                            resource.setLoopCount(num);
                            //获得总帧数
                            int count = resource.getFrameCount();
                            // Sum for one pass. For example, 10 frames of 100 each give 1000, and
                            // with num set to 3 the callback is posted 3000 ms later, since
                            // postDelayed reads milliseconds. A num of zero or less makes the
                            // product zero or negative, so the callback is posted right away.
                            int delay = 0;
                            // Frame indices run from 0 to getFrameCount minus 1; a single-frame
                            // GIF adds just one delay.
                            for (int i = 0; i < count; i++) {
                                //计算每一帧所需要时间进行累加
                                delay += (int) getDelayMethod.invoke(gifDecoder, i);
                            }
                            //根据上面获得的总时间执行延时任务
                            imageView.postDelayed(new Runnable() {
                                // Runs on the view's UI thread. The null check lets callers pass
                                // no listener and still get the loop limit.
                                public void run() {
                                    if (loadOneTimeGifcb != null)
                                        loadOneTimeGifcb.gifPlayComplete();
                                }
                            }, delay * num);
                        } catch (NoSuchFieldException e) {
                            // The reflection failures from here on are caught separately, each
                            // only printing its stack trace.
                            e.printStackTrace();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        // Returning false lets Glide go on to set the GifDrawable on imageView,
                        // which starts playback.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Callback that loadOneTimeGif invokes once, after the requested number of passes has elapsed.
     */
    public interface GifListener {
        /**
         * 回调方法，仅执行一次
         */
        public void gifPlayComplete();
    }
}
