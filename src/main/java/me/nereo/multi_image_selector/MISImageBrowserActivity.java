/*
 * Shows a list of media beans in a full-screen pager, either to pick items or to browse and save
 * images. onCreate reads the mode flags, then runs initViews, bindClickListeners and
 * loadIntentData in that order, because loading needs both the views and the flags. Selection
 * state lives in selectedBeans, selectedCount, hasVideoSelected and each bean's isSelected and
 * selectedTime, and onClick updates all of them together before refreshing the thumbnail strip and
 * the count button. Results go back as a path list under "M_LIST" or as "select_position". A long
 * press leads through an action sheet, saveCurrentImage, a permission check and
 * saveImageWithWatermark, where a GIF with watermark text is re-encoded on an io thread before it
 * is saved.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.github.piasy.biv.view.BigImageView;
import com.quabefen.base.dlg.FcRCDlg;
import com.quabefen.base.ui.BaseActivity;
import com.quabefen.video.VideoHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import recycler.BaseViewHolder;
import imaging.ImageTypeDetector;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import util.AppStorage;
import util.AppUtils;
import util.GalleryHelper;
import util.PermissionHelper;

import gif.GifDecoder;
import gif.GifEncoder;

import me.nereo.multi_image_selector.adapter.SelectedImgAdapter;
import me.nereo.multi_image_selector.bean.MISImageBean;
import me.nereo.multi_image_selector.view.MISScrollViewPager;

import preview.PreviewPagerAdapter;
import animation.PageAnimation;
import statusbar.StatusBarHelper;
import dialog.ActionSheetDialog;
import dialog.ActionSheetListener;
import indicator.ViewPagerBinder;
import screen.ScreenUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

/**
 * The activity is its own page-change and click listener, and bindClickListeners registers it on
 * the pager and on every button.
 */
public class MISImageBrowserActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * 最多可选择的数量
     */
    private int maxSelectCount;

    private View titleLayout;
    private ImageView backIcon;//回退(返回+ 关闭）


    /**
     * 全部图片的list
     */
    List mediaList;

    /**
     * Set by the first onResume, so that the resume right after creation does not call
     * goOnPlayOnResume.
     */
    protected boolean hasResumed = false;

    private TextView titleView;

    /**
     * The pager index, which loadIntentData clamps into the range 0 to totalCount - 1.
     */
    private int currentPosition;

    ImageView selectButton;

    private TextView nextButton;

    /**
     * Sorted by selectedTime when loaded, after which each new selection is appended, so an index
     * here plus 1 is the order number shown on the checkmark.
     */
    private final ArrayList selectedBeans = new ArrayList<>();//保存选中的图片

    FcRCDlg tipDialog;

    //当前要保存的图片路径
    String currentImagePath;
    boolean isFirstPage = true;

    /**
     * Enforces that only one video may be selected and that a video is never combined with images.
     */
    private boolean hasVideoSelected = false;
    private int totalCount;
    /**
     * Kept in step with selectedBeans by onClick, and drives the text and enabled state of the
     * count button.
     */
    private int selectedCount;

    private PreviewPagerAdapter previewAdapter;
    private MISScrollViewPager imageViewPager;
    LinearLayout backButton;

    /**
     * 是否为选择模式
     */
    private boolean selectMode = true;

    /**
     * 底部显示选择的按钮
     */
    private boolean showBottomSelectBtn = false;
    /**
     * Dot indicator, hidden on every page change and again 800 ms after scrolling stops.
     */
    private MagicIndicator previewIndicator;
    private View bottomBlurBackground ;
    private RecyclerView selectedRecycler ;
    private SelectedImgAdapter selectedAdapter;
    private TextView checkmarkText;
    private String titlePrefix = "";
    /**
     * When this is non-empty and the image is a GIF, saving goes through the frame re-encode path.
     */
    private String waterMarkText;
    private TextView selectCountView;

    /**
     * Runs writeWatermarkGif on the io scheduler and delivers its result on the main thread. A
     * produced file is saved as the new copy, an error falls back to saving the original
     * currentImagePath, and the loading view is dismissed in both terminal callbacks. The
     * subscription is registered with addDisposable.
     */
    private void saveWatermarkGif() {

        final long l = System.currentTimeMillis();
        showLoading();
        addDisposable(
                Observable.create((ObservableEmitter<String> e) -> {
                            writeWatermarkGif(l, e);
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<String>() {
                            @Override
                            public void onNext(String o) {
                                onFrameFileReady(o);
                            }

                            @Override
                            public void onError(Throwable e) {
                                GalleryHelper.saveToGallery(MISImageBrowserActivity.this, currentImagePath,buildOutputFileName(currentImagePath),
                                        false, "lightyear");
                                dismissLoading();
                            }

                            @Override
                            public void onComplete() {

                                dismissLoading();

                            }

                            // An empty path also falls back to saving the original file.
                            private void onFrameFileReady(String absolutePath) {
                                if (!TextUtils.isEmpty(absolutePath)) {
                                    GalleryHelper.saveToGallery(MISImageBrowserActivity.this, absolutePath, buildOutputFileName(absolutePath),
                                            true, "lightyear");
                                } else {
                                    GalleryHelper.saveToGallery(MISImageBrowserActivity.this, currentImagePath, buildOutputFileName(currentImagePath),
                                            false, "lightyear");
                                }
                            }
                        }));
    }

    /**
     * The path is used only to detect the file type, and the name is a fixed stem plus the
     * extension: a type 1 file gives "_fun_.gif", while any undetected type gives "_fun_.png".
     */
    public String buildOutputFileName(String path) {
        String ext;
        int imageType = ImageTypeDetector.detectType(new File(path));
        // 2、3 为 webp，1 为 gif
        if (imageType == 2 || imageType == 3) {
            ext = ".webp";
        } else if (imageType == 1) {
            ext = ".gif";
        } else {
            ext = ".png";
        }
        return "_fun_" + ext;
    }

    private static final int PERM_WRITE_EXTERNAL = 1;

    /**
     * Returns the frame unchanged; it sits between decoding and encoding of each frame.
     */
    private Bitmap processFrame(Bitmap bitmap) {
        return bitmap;
    }

    /**
     * Decodes the whole file at currentImagePath into memory and writes each non-null frame into a
     * new file in the save directory. One delay value from the decoder applies to every frame.
     * outputPath is set only after the last frame is written, so onNext fires only on success. On
     * failure, the onComplete that follows onError is dropped by the RxJava emitter.
     */
    private void writeWatermarkGif(long l, ObservableEmitter<String> e) {
        GifEncoder encoder = null;
        FileOutputStream fos = null;
        String outputPath = null;
        try {
            // Creates the subfolder on first use so that the FileOutputStream below can open its
            // target.
            final File saveDirectory = new File(AppStorage.getSaveDirectory(this), "lightyear");
            if (!saveDirectory.exists()) {
                saveDirectory.mkdirs();
            }
            final File outputFile = new File(saveDirectory, buildOutputFileName(currentImagePath));
            fos = new FileOutputStream(outputFile);
            GifDecoder decoder = new GifDecoder();
            File file = new File(currentImagePath);
            FileInputStream fis = new FileInputStream(file);
            try {
                // The file length is cast to int, and the input stream is closed even if decoding
                // throws.
                decoder.read(fis, (int) file.length());
            } finally {
                fis.close();
            }
            encoder = new GifEncoder();
            encoder.start(fos);
            encoder.setRepeat(0);
            encoder.setDelay(decoder.getDelay());
            Bitmap frame;
            int num = decoder.getFrameCount();
            // advance is called before getFrame, so each pass reads the next frame.
            for (int i = 0; i < num; i++) {
                decoder.advance();
                frame = decoder.getFrame();
                if (frame != null) {
                    encoder.addFrame(processFrame(frame));
                }
            }

            outputPath = outputFile.getAbsolutePath();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            e.onError(throwable);

        } finally {
            try {
                if (encoder != null) {
                    // finish runs before the output stream is closed, so the encoder can still
                    // write its final bytes to an open stream.
                    encoder.finish();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            AppStorage.closeQuietly(fos);
            if (outputPath != null) {
                e.onNext(outputPath);
            }
            e.onComplete();
        }

    }

    /**
     * Needs initViews to have run and selectMode and showBottomSelectBtn to be set. The start
     * position is clamped: -2 becomes 0, and 7 with five items becomes 4. Pager adapter,
     * listeners, dots and thumbnail strip are then set up by item count and mode.
     */
    private void loadIntentData() {

        maxSelectCount = getIntent().getIntExtra("max_select_count", 3);

        currentPosition = getIntent().getIntExtra("position" ,
                0);

        if (currentPosition < 0) {

            currentPosition = 0;
        }

        //保存预览的图片列表
        if (getIntent().getBooleanExtra("from_inner_image_selector", false)) {
            // Uses the selector fragment's static list directly, so selection changes here show up
            // on those beans.
            mediaList = MultiImageSelectorFragment.IMAGE_DATA_LIST;
        } else {
            mediaList = (List) getIntent().getSerializableExtra("media");
        }

        waterMarkText = getIntent().getStringExtra("water_mark_text");

        // Rebuilds selection state from the beans' isSelected flags, including whether a video is
        // among them.
        if (mediaList != null) {
            for (MISImageBean e : (List<MISImageBean>) mediaList) {
                if (e.isSelected) {
                    selectedBeans.add(e);
                    selectedCount++;
                    if (e.isVideo) {
                        hasVideoSelected = true;
                    }
                }
            }
            // Orders by selectedTime with the earliest first: times 300, 100 and 200 become 100,
            // 200, 300.
            Collections.sort(selectedBeans, new Comparator<MISImageBean>() {
                @Override
                public int compare(MISImageBean o1, MISImageBean o2) {


                    long o1_name = o1.selectedTime;
                    long o2_name = o2.selectedTime;
                    if (o1_name == o2_name) {
                        return 0;
                    } else {
                        if (o2_name > o1_name) {
                            return -1;
                        } else {
                            return 1;
                        }
                    }
                }
            });
        }

        totalCount = mediaList.size();
        if (currentPosition >= totalCount) {
            currentPosition = totalCount - 1;
        }
        if (totalCount > 1) {
            previewAdapter = new PreviewPagerAdapter(this, mediaList, imageViewPager);
            imageViewPager.setAdapter(previewAdapter);
            imageViewPager.setPageTransformer(true, new PageScaleTransformer());
            imageViewPager.setCurrentItem(currentPosition, false);

            // Browse mode: taps may close the screen, and dots and a long-press save menu are
            // added when the bottom button is hidden.
            if (!selectMode) {
                previewAdapter.setPageAnimation(new PageAnimation());
                this.previewAdapter.setOnImageTapListener((vi) -> {
                            onImageTapped(vi);
                        }
                );

                if (!showBottomSelectBtn) {
                    CircleNavigator circleNavigator = new CircleNavigator(this);
                    circleNavigator.setCircleCount(totalCount);
                    circleNavigator.setRadius(10);
                    circleNavigator.setCircleColor(getColorCompat(R.color.white));
                    previewIndicator.setNavigator(circleNavigator);
                    ViewPagerBinder.bind(previewIndicator, imageViewPager);

                    previewAdapter.setOnImageLongClickListener(new PreviewPagerAdapter.OnLongClickListener() {
                        @Override
                        public void onLongClick(int index, final BigImageView view) {
                            new ActionSheetDialog(null, null,
                                    getString(R.string.uiva_string_cancel),
                                    new String[]{getString(R.string.uiva_string_save_img)},
                                    null,
                                    MISImageBrowserActivity.this, ActionSheetDialog.ActionSheetStyle.ActionSheet,
                                    new ActionSheetListener() {
                                        @Override
                                        public void onItemClick(Object o, int position) {

                                            if (position == 0) {
                                                saveCurrentImage(view);
                                            }
                                        }
                                    }).show();
                        }
                    });
                }

            } else {

                // Select mode: fills the thumbnail strip and shows its background only when
                // something is selected.
                getSelectedAdapter().setData(selectedBeans);
                bottomBlurBackground.setVisibility(selectedBeans.isEmpty() ? View.GONE : View.VISIBLE);

                scrollToSelectedThumb();
            }
        }
        // A single item gets tap and long-press handlers and a filled strip whatever the mode, but
        // no dot indicator.
        if (totalCount == 1) {
            this.previewAdapter = new PreviewPagerAdapter(this, mediaList, imageViewPager);

            this.previewAdapter.setOnImageTapListener((vi) -> {
                        onSingleImageTapped(vi);
                    }
            );


            if (!showBottomSelectBtn) {
                this.previewAdapter.setOnImageLongClickListener((int position, BigImageView view) -> {

                    showSaveImageSheet(position, view);
                });
            }

            imageViewPager.setAdapter(this.previewAdapter);
            imageViewPager.setPageTransformer(true, new PageScaleTransformer());
            imageViewPager.setCurrentItem(currentPosition, false);

            getSelectedAdapter().setData(selectedBeans);
            bottomBlurBackground.setVisibility(selectedBeans.isEmpty() ? View.GONE : View.VISIBLE);
            scrollToSelectedThumb();

        }

        if (!selectMode) {
            // With prefix "Photos", position 2 and 10 items, the title reads "Photos 3/10".
            titleView.setText(titlePrefix + " " + (currentPosition + 1) + "/" + totalCount);
        } else {
            updateNextButton();
        }
    }

    /**
     * With the bottom button shown, a tap hides or shows the title bar and next button together;
     * without it, a tap closes the screen.
     */
    private void onImageTapped(int vi) {


        if (showBottomSelectBtn) {
            if (titleLayout.getVisibility() == View.VISIBLE) {
                titleLayout.setVisibility(View.GONE);
                nextButton.setVisibility(View.GONE);
            } else {
                titleLayout.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
            }
        } else {
            finish();
        }
    }

    /**
     * Same tap handling, used by the single-item pager.
     */
    private void onSingleImageTapped(int vi) {


        if (showBottomSelectBtn) {
            if (titleLayout.getVisibility() == View.VISIBLE) {
                titleLayout.setVisibility(View.GONE);
                nextButton.setVisibility(View.GONE);
            } else {
                titleLayout.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
            }
        } else {
            finish();
        }
    }

    /**
     * The flags are read before initViews because it hides the select controls in browse mode, and
     * loadIntentData runs last because it needs the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ScreenUtils.setTransparentStatusBar(this);

        setContentView(R.layout.activity_mis_imagebrowser);


        selectMode = getIntent().getBooleanExtra("select_mode", true);
        showBottomSelectBtn = getIntent().getBooleanExtra("btmSelectBtnShow", false);
        titlePrefix = AppUtils.nullToEmpty(getIntent().getStringExtra("title_pre"));

        initViews();
        bindClickListeners();
        loadIntentData();

        setFullScreen();
    }

    /**
     * Offers one option, save at index 0, and SaveImageListener passes the pressed index to
     * saveCurrentImage.
     */
    private void showSaveImageSheet(int position, BigImageView view) {
        new ActionSheetDialog(null, null,
                getString(R.string.uiva_string_cancel),
                new String[]{getString(R.string.uiva_string_save_img)},
                null,
                this, ActionSheetDialog.ActionSheetStyle.ActionSheet,

                new SaveImageListener(this, view)).show();
    }

    /**
     * Errors from the video player are caught and printed so that teardown still finishes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            JZVideoPlayer currentJzvd = JZVideoPlayerManager.getCurrentJzvd();
            if (currentJzvd != null) {
                // 全屏播放时不释放
                if (currentJzvd.currentScreen != 2) {
                    JZVideoPlayer.releaseAllVideos();
                }
            }


        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    /**
     * State 0 is the pager's idle state, so hiding is scheduled only once a swipe has settled.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == 0) {
            //滑动完毕 延时隐藏指示器
            hideButtonDelay();
        }
    }

    /**
     * The modulo keeps the index inside the list: position 12 with five items reads item 2. In
     * browse mode the title counter is updated, and in select mode the thumbnail strip follows the
     * page.
     */
    @Override
    public void onPageSelected(int position) {
        previewIndicator.setVisibility(View.GONE);

        currentPosition = position;
        int indexInList = position % mediaList.size();
        MISImageBean image = (MISImageBean) mediaList.get(indexInList);
        updateSelectedState(image.isSelected);
        if (isFirstPage) {
            isFirstPage = false;
        }

        if (!selectMode) {
            titleView.setText(titlePrefix + " " + (currentPosition + 1) + "/" + totalCount);
        } else {
            scrollToSelectedThumb();
        }
    }

    /**
     * Switches the select icon and order number, then refreshes the count button.
     */
    private void updateSelectedState(boolean selected) {
        if (selected) {
            selectButton.setImageResource(R.drawable.uiva_drawable_btn_selected);
            checkmarkText.setVisibility(View.VISIBLE);
        } else {
            selectButton.setImageResource(R.drawable.uiva_drawable_btn_unselected);
            checkmarkText.setVisibility(View.GONE);
        }
        updateNextButton();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausePlayers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumePlayers();
    }


    /**
     * Each call is in its own try block, so a failure in clearing progress does not skip the
     * pause.
     */
    public void pausePlayers() {
        try {
            JZVideoPlayer.clearSavedProgress(this, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            JZVideoPlayer.goOnPlayOnPause();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The first call only sets hasResumed, and every later resume continues playback.
     */
    public void resumePlayers() {
        if (hasResumed) {
            try {
                JZVideoPlayer.goOnPlayOnResume();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        hasResumed = true;
    }


    /**
     * Posted on selectButton's handler; runs 800 ms later, even if another scroll has begun by
     * then.
     */
    private void hideButtonDelay() {
        selectButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                previewIndicator.setVisibility(View.GONE);
            }
        }, 800);
    }

    /**
     * In select mode, back also returns RESULT_OK with the selected paths. In browse mode the
     * video player may handle back first, and only if it does not is the activity exited.
     */
    @Override
    public void onBackPressed() {
        if (selectMode) {
            Intent data = new Intent();
            data.putStringArrayListExtra("M_LIST", getSelectedPaths());
            setResult(Activity.RESULT_OK, data);
            finish();
        } else {
            try {
                if (JZVideoPlayer.backPress()) {
                    VideoHelper.onPlayerBackPressed();
                    return;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            super.exitActivity();
        }
    }

    /**
     * Handles every registered button by view id.
     */
    @Override
    public void onClick(View v) {
        int selectId = v.getId();
        if (selectId == R.id.mis_select) {
            //点击选择按钮
            currentPosition = imageViewPager.getCurrentItem();

            currentPosition = currentPosition % totalCount;

            if (currentPosition >= mediaList.size()) {
                return;
            }

            MISImageBean image = (MISImageBean) mediaList.get(currentPosition);
            boolean select;

            select = !image.isSelected;

            //是否视频
            boolean isVideo = image.isVideo;
            // A video may be added only when nothing is selected. An image may be added only when
            // no video is selected and the count stays within maxSelectCount: with a maximum of 3
            // and 3 already selected, 4 > 3 shows the limit tip.
            if (select) {
                if (isVideo) {
                    if (hasVideoSelected) {

                        //存在视频
                        showTipDialog(getString(R.string.uiva_string_one_video_only));
                        return;
                    } else {
                        //视频被选中
                        if (selectedCount > 0) {
                            //已经有图片被选择过
                            showTipDialog(getString(R.string.uiva_string_video_image_confilict));
                            return;
                        }
                        hasVideoSelected = true;
                    }
                } else {


                    if (hasVideoSelected) {
                        //存在视频，图片不能够被选择
                        showTipDialog(getString(R.string.uiva_string_video_image_confilict));
                        return;
                    }

                    // The empty branch means the limit check passed and selection goes on.
                    if (selectedCount + 1 <= maxSelectCount) {
                    } else {
                        showTipDialog(getString(R.string.uiva_string_msg_amount_limit, maxSelectCount));
                        return;
                    }

                }
                // The time stamp orders this bean the next time loadIntentData sorts
                // selectedBeans.
                image.selectedTime = System.currentTimeMillis();

                selectedCount++;
                selectedBeans.add(image);
            } else {
                // Deselecting a video clears the flag, so images and other videos become
                // selectable again.
                if (isVideo) {
                    hasVideoSelected = false;
                }
                selectedCount--;
                selectedBeans.remove(image);
            }
            // The bean flag and the UI change only after every rule has passed, so a rejected tap
            // leaves the state untouched.
            image.isSelected = select;
            updateSelectedState(select);
            getSelectedAdapter().setData(selectedBeans);
            bottomBlurBackground.setVisibility(selectedBeans.isEmpty() ? View.GONE : View.VISIBLE);

            scrollToSelectedThumb();
            return;
        }

        if (selectId == R.id.mis_back) {

            exitActivity();
        } else if (selectId == R.id.cancel) {
            //点击取消

            exitActivity();
        } else if (selectId == R.id.mis_select_count) {

            // Returns the same path list as back does, plus a "finish" flag.
            Intent data = new Intent();

            data.putStringArrayListExtra("M_LIST", getSelectedPaths());
            data.putExtra("finish", true);
            setResult(Activity.RESULT_OK, data);
            finish();

        } else if (selectId == R.id.btm_btn) {

            // Returns only the current pager position, with no paths.
            Intent data = new Intent();
            data.putExtra("select_position", this.currentPosition);
            setResult(Activity.RESULT_OK, data);
            finish();

        }
    }

    /**
     * Paths come back in selectedBeans order, which is also the numbering shown on the checkmark.
     */
    ArrayList getSelectedPaths() {
        ArrayList selectPaths = new ArrayList();
        for (Object selectedBean : selectedBeans) {
            MISImageBean imageBean = (MISImageBean) selectedBean;
            selectPaths.add(imageBean.path);
        }
        return selectPaths;
    }

    /**
     * Every exit path goes through here, so each one gets the fade-out animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.uiva_anim_fade_in_center, R.anim.uiva_anim_fade_out_center);
    }

    /**
     * Highlights the current path in the strip. If the current bean is selected, its 1-based order
     * is shown (index 0 shows "1") and the strip scrolls to it. The scroll is posted so that it
     * runs after the adapter update.
     */
    private void scrollToSelectedThumb() {
        if (currentPosition < 0) {
            return;
        }

        getSelectedAdapter().selectPath(((MISImageBean) mediaList.get(currentPosition)).path);
        int index = selectedBeans.indexOf(mediaList.get(currentPosition));
        if(index>=0){
            checkmarkText.setText(""+(index+1));
            selectedRecycler.post(new Runnable() {
                @Override
                public void run() {

                    selectedRecycler.smoothScrollToPosition(index);

                }
            });
        }


    }

    /**
     * Reuses one dialog instance, setting its text and OK handler again on each call.
     */
    private void showTipDialog(String msg) {

        if (tipDialog == null) {
            tipDialog = new FcRCDlg(this);
        }
        tipDialog.setDescText(msg);
        tipDialog.setOkButton(getString(R.string.uiva_string_i_know), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        tipDialog.hideCancelButton();
        tipDialog.show();

    }

    /**
     * Must run after setContentView. Select-only controls are hidden in browse mode, and the strip
     * background starts hidden until something is selected.
     */
    private void initViews() {

        imageViewPager = (MISScrollViewPager) findViewById(R.id.mis_imagebrowser_svp_pager);
        selectButton = (ImageView) findViewById(R.id.mis_select);
        backButton = (LinearLayout) findViewById(R.id.mis_back);
        backIcon = (ImageView) findViewById(R.id.mis_back_icon);

        bottomBlurBackground = findViewById(R.id.bottom_blur_background);

        selectCountView = findViewById(R.id.mis_select_count);
        titleLayout = findViewById(R.id.title_layout);
        titleView = findViewById(R.id.title);
        nextButton = findViewById(R.id.btm_btn);
        previewIndicator = findViewById(R.id.preview_indicator);

        selectedRecycler = findViewById(R.id.selected_list);
        checkmarkText = findViewById(R.id.checkmark_text);
        StatusBarHelper.applyStatusBarPadding(this, titleLayout);
        if (!selectMode) {
            selectButton.setVisibility(View.GONE);
            checkmarkText.setVisibility(View.GONE);
            backIcon.setImageResource(R.drawable.uiva_drawable_closed_x_icon);
        }


        bottomBlurBackground.setVisibility(View.GONE);

    }

    private void bindClickListeners() {
        imageViewPager.addOnPageChangeListener(this);
        selectButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        selectCountView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }


    /**
     * A null file means the image has not finished downloading, so only a toast is shown. The path
     * is stored in a field because the permission callback and the background GIF task read it
     * later. The callback checks the permission and the path again before saving.
     */
    final void saveCurrentImage(BigImageView view) {
        if (view.getCurrentImageFile() == null) {
            AppUtils.showResToast(R.string.uiva_string_img_not_downloaded);
        } else {

            currentImagePath = view.getCurrentImageFile().getAbsolutePath();
            if (PermissionHelper.hasPermission(this)) {

                saveImageWithWatermark();

            } else {
                PermissionHelper.requestPermission(this, PERM_WRITE_EXTERNAL, new PermissionCallback() {
                    @Override
                    public void onResult(String[] ps, int[] results) {
                        if (PermissionHelper.hasPermission(MISImageBrowserActivity.this)) {

                            if (!TextUtils.isEmpty(currentImagePath)) {

                                saveImageWithWatermark();

                            }
                        }

                    }
                });
            }
        }
    }

    /**
     * Without watermark text every image is saved as it is. With text, only a type 1 file goes
     * through saveWatermarkGif, and every other type is saved directly.
     */
    private void saveImageWithWatermark() {
        if (TextUtils.isEmpty(waterMarkText)) {
            GalleryHelper.saveToGallery(this, currentImagePath,buildOutputFileName(currentImagePath),
                    false, "lightyear");



        } else {
            int imageType = ImageTypeDetector.detectType(new File(currentImagePath));

            // 1 为 gif
            if (imageType == 1) {
                saveWatermarkGif();
            } else {

                GalleryHelper.saveToGallery(this, currentImagePath,buildOutputFileName(currentImagePath),
                        false, "lightyear");


            }

        }

    }

    /**
     * The button is disabled at zero; with a count of 2, the formatted next-step text receives 2.
     */
    private void updateNextButton() {

        selectCountView.setEnabled(selectedCount > 0);
        selectCountView.setText(selectedCount == 0 ? getString(R.string.uiva_string_next_step) : getString(R.string.uiva_string_next_step_d, selectedCount));

    }

    /**
     * Creates the strip's horizontal layout and adapter on first use. Tapping a thumbnail finds
     * the bean in mediaList with indexOf and moves the pager there; -1 is ignored.
     */
    private SelectedImgAdapter getSelectedAdapter() {
        if (selectedAdapter == null) {
            selectedRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            selectedAdapter = new SelectedImgAdapter(this);
            selectedAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object item) {

                    MISImageBean imageBean = (MISImageBean) item;
                    int thumPos = mediaList.indexOf(imageBean);
                    if (thumPos > -1) {
                        imageViewPager.setCurrentItem(thumPos);

                    }
                }
            });
            selectedRecycler.setAdapter(selectedAdapter);
        }
        return selectedAdapter;
    }
}
