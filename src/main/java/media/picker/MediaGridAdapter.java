/*
 * Feeds a three-column RecyclerView grid of media cells, optionally headed by fixed preset cells:
 * a camera entry, then placeholder entries. setPresetMode picks which preset list is copied into
 * presetItems, and setMediaList then rebuilds images as those presets followed by the given media,
 * so the mode must be set before the list. Preset entries get CameraViewHolder cells and all other
 * entries get ImageViewHolder cells, each sized to a third of the screen width. Selection lives in
 * selectedMedia, whose order gives each checked cell its number. Clicks are passed to the owning
 * MultiImageSelectorFragment, and video-size lookups hand their Disposables to the hosting
 * BaseActivity.
 */
package media.picker;

import recycler.BaseViewHolder;
import recycler.RecyclerAdapterBase;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.quabefen.base.BaseApplication;
import com.quabefen.base.ui.BaseActivity;
import com.quabefen.pictureservice.view.FCImageView;

import image.ImageLoader;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorFragment;
import me.nereo.multi_image_selector.R;
import me.nereo.multi_image_selector.bean.Media;

import screen.ScreenUtils;

/**
 * 图片Adapter
 */
@SuppressWarnings("ConstantConditions")
public class MediaGridAdapter extends RecyclerAdapterBase {

  /**
   * Five presets for mode 0: the camera entry with id -1, then four placeholders with ids -2 to -5
   * that show the empty-photo drawable and the app name.
   */
  private static final List allPresetItems= Arrays.asList(Media.createPreset (-1, R.drawable.uiva_drawable_ic_feed_sel_camera, BaseApplication.getInstance().getString(R.string.uiva_string_camera)),
          Media.createPreset (-2, R.drawable.uiva_drawable_empty_photo, BaseApplication.getInstance().getString(R.string.app_name)),
          Media.createPreset (-3, R.drawable.uiva_drawable_empty_photo, BaseApplication.getInstance().getString(R.string.app_name)),
          Media.createPreset (-4, R.drawable.uiva_drawable_empty_photo, BaseApplication.getInstance().getString(R.string.app_name)),
          Media.createPreset (-5, R.drawable.uiva_drawable_empty_photo, BaseApplication.getInstance().getString(R.string.app_name))

  );

  /**
   * Three presets for mode 1: the camera entry plus two placeholders.
   */
  private static final List smallPresetItems= Arrays.asList(Media.createPreset (-1, R.drawable.uiva_drawable_ic_feed_sel_camera, BaseApplication.getInstance().getString(R.string.uiva_string_camera)),
          Media.createPreset (-2, R.drawable.uiva_drawable_empty_photo, BaseApplication.getInstance().getString(R.string.app_name)),
          Media.createPreset (-3, R.drawable.uiva_drawable_empty_photo, BaseApplication.getInstance().getString(R.string.app_name))
  );

  /**
   * Only the camera entry, for mode 3.
   */
  private static final List cameraOnlyItems= Arrays.asList(Media.createPreset (-1, R.drawable.uiva_drawable_ic_feed_sel_camera, BaseApplication.getInstance().getString(R.string.uiva_string_camera)));

  /**
   * Four presets for mode 2: the camera entry plus three placeholders.
   */
  private static final List mediumPresetItems= Arrays.asList(Media.createPreset (-1, R.drawable.uiva_drawable_ic_feed_sel_camera, BaseApplication.getInstance().getString(R.string.uiva_string_camera)),
          Media.createPreset (-2, R.drawable.uiva_drawable_empty_photo, BaseApplication.getInstance().getString(R.string.app_name)),
          Media.createPreset (-3, R.drawable.uiva_drawable_empty_photo, BaseApplication.getInstance().getString(R.string.app_name)),
          Media.createPreset (-4, R.drawable.uiva_drawable_empty_photo, BaseApplication.getInstance().getString(R.string.app_name))
  );

  /**
   * Receives every grid click: selection requests through selectImageFromGrid and preview requests
   * through borwerImageFromMIS.
   */
  private final MultiImageSelectorFragment selector;
  /**
   * 是否显示选择指示器
   */
  private boolean showSelection=true;

  /**
   * When false, setMediaList leaves presetItems out, so adapter positions match media indexes
   * directly.
   */
  private boolean showPresets=true;

  private final Context context;

  private final LayoutInflater inflater;

  /**
   * The list the grid shows: presets first when enabled, then media; getItemCount, getMedia and
   * both holders read from it.
   */
  private final ArrayList<Media> images=new ArrayList<Media>();

  /**
   * 每个条目的大小
   */
  private int itemSize;

  // 结果列表
  private List<Media> selectedMedia=new ArrayList<Media>();

  /**
   * Presets chosen by setPresetMode; its size is also the offset between adapter positions and
   * media indexes in the preview click.
   */
  private final List<Media> presetItems=new ArrayList<Media>();

  /**
   * Any mode other than 0 to 3 leaves presetItems empty, so no preset cells appear. The change is
   * seen only by the next setMediaList call, because images is not rebuilt here.
   */
  public void setPresetMode(int mode) {
    presetItems.clear();
    if(mode==0) {
        presetItems.addAll(allPresetItems);
    }else if(mode==1){
        presetItems.addAll(smallPresetItems);
    }else if(mode==2){
        presetItems.addAll(mediumPresetItems);
    } else if (mode == 3) {
      presetItems.addAll(cameraOnlyItems);
    }
  }

  public MediaGridAdapter(MultiImageSelectorFragment fragment, boolean showPresets){
    selector=fragment;
    context=fragment.getActivity();
    inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.showPresets=showPresets;
    // Cells are square and a third of the screen wide, which gives the three columns that the
    // position-below-3 padding checks rely on; on a 1080-pixel-wide screen each cell is 360
    // pixels.
    itemSize=(int) (ScreenUtils.getScreenWidth() / 3f);
  }

  /**
   * Returns the first entry whose path equals the given one ignoring case, skipping entries
   * without a path; returns null when none matches or the list is empty.
   */
  private Media findMediaByPath(String path) {
    if (images != null&&images.size()>0) {
      for (Media media : images) {
        if (media.path != null) {
          if (media.path.equalsIgnoreCase(path)) {
            return media;
          }
        }
      }
    }
    return null;
  }

    /**
     * Adds the entries found for each path in the order given, so that order sets their checkmark
     * numbers; unknown paths and entries already selected are skipped. Paths only match once
     * setMediaList has filled images.
     */
    public void setSelectedPaths(ArrayList<String> selectImages) {
        for (String path : selectImages) {
            Media media = findMediaByPath(path);
            if (media != null && !selectedMedia.contains(media)) {
                selectedMedia.add(media);
            }
        }
        // The refresh runs whenever anything is selected, even when this call added nothing new.
        if (selectedMedia.size() > 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * 是否显示选择指示器
     */
    public void setShowSelection(boolean show){
        showSelection=show;
    }

    /**
     * Video-size calls are tied to the host only when the context is a BaseActivity; otherwise the
     * Disposable is not kept anywhere.
     */
    @Override
    protected void addDisposable(Context context, Disposable accessor){
        if(context instanceof BaseActivity){
            ((BaseActivity) context).addDisposable(accessor);
        }
    }

    @Override
    public void bindItemViewHolder(BaseViewHolder holder, int position){
        super.bindItemViewHolder(holder, position);
        holder.bind(position);
    }

    @Override
    public int getItemCount(){
        return images.size();
    }

    /**
     * Preset entries map to type 0 and real media to type 1; onCreateViewHolder uses the same
     * numbers to choose the layout.
     */
    @Override
    public int getItemViewType(int position){
        return !getMedia(position).isPreset()?1:0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        bindItemViewHolder((BaseViewHolder) holder, position);
    }

    public ArrayList<Media> getImages(){
        return images;
    }

    public Media getMedia(int position){
        return images.get(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        if(viewType==0){
            View view=inflater.inflate(R.layout.list_item_camera, parent, false);
            CameraViewHolder holder=new CameraViewHolder(view);
            return holder;
        }else{
            View view=inflater.inflate(R.layout.list_item_image, parent, false);
            ImageViewHolder holder=new ImageViewHolder(view);
            return holder;
        }
    }

    /**
     * Removing an entry shifts later entries down one place, so the full refresh renumbers every
     * remaining checkmark; for example removing the first of three selections turns the labels 2
     * and 3 into 1 and 2.
     */
    public void toggleSelected(Media result){
        if(selectedMedia.contains(result)){
            selectedMedia.remove(result);
        }else {
            selectedMedia.add(result);
        }
        //通知选中状态改变
        notifyDataSetChanged();
    }

    /**
     * Any earlier selection is cleared, since its entries may not be in the new list. A null or
     * empty list leaves only the presets, if they are shown.
     */
    public void setMediaList(ArrayList<Media> mediaList){
        selectedMedia.clear();
        images.clear();

        if(showPresets)
            images.addAll(presetItems);
        if(mediaList!=null&&mediaList.size()>0){
            images.addAll(mediaList);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置选择的图片集合
     */
    public void setSelectedMedia(ArrayList<Media> selectedMedia){
        // Keeps the caller's list object itself, so later changes made to it by the caller show up
        // the next time cells are bound.
        this.selectedMedia=selectedMedia;
        notifyDataSetChanged();
    }
    /**
     * Cell for preset entries: shows the preset's drawable and name, and reports taps to both the
     * fragment and the item listener.
     */
    class CameraViewHolder extends BaseViewHolder implements View.OnClickListener {

        ImageView imageView;
        TextView label;
        Media media;

        /**
         * The inflated layout's params are reused and resized to the square cell size before the
         * views are looked up.
         */
        public CameraViewHolder(View itemView) {
            super(itemView);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = itemSize;
            layoutParams.height = itemSize;
            itemView.setLayoutParams(layoutParams);
            imageView = (ImageView) itemView.findViewById(R.id.img);
            label=(TextView)itemView.findViewById(R.id.text);
        }

        @Override
        public void bind(int position) {
            // Cells in the first row get no top padding; every other side, and the top of later
            // rows, take the left padding value.
            if(position<3){
              this.itemView.setPadding(this.itemView.getPaddingLeft(),0,this.itemView.getPaddingLeft(),this.itemView.getPaddingLeft());
            }else{
                this.itemView.setPadding(this.itemView.getPaddingLeft(),this.itemView.getPaddingLeft(),this.itemView.getPaddingLeft(),this.itemView.getPaddingLeft());
            }
            media = getMedia(position);
            setOnItemClickListener(this);
            label.setText(media.name);
            imageView.setImageResource(media.resId);
        }

        @Override
        public void onClick(View v) {
            // The fragment is told first, then the item listener gets the adapter position and the
            // preset entry.
            selector.selectImageFromGrid(media);
            if (itemClickListener != null)
                itemClickListener.onItemClick(getAdapterPosition(), media);
        }
    }

    /**
     * Cell for real media: thumbnail, selection checkmark with order number, and a mask labelled
     * as video or GIF.
     */
    class ImageViewHolder extends BaseViewHolder implements View.OnClickListener {

        Media media;

        FCImageView image;
        ImageView checkmark;
        View mask, videoMask;
        TextView videoLabel, videoSize, checkmarkText;


        /**
         * Sized like the preset cell so both kinds line up in the same grid.
         */
        public ImageViewHolder(View itemView) {
            super(itemView);
            ViewGroup.LayoutParams layoutParams=itemView.getLayoutParams();
            layoutParams.width=itemSize;
            layoutParams.height=itemSize;
            itemView.setLayoutParams(layoutParams);
            image=(FCImageView) itemView.findViewById(R.id.image);
            checkmark=(ImageView) itemView.findViewById(R.id.checkmark);
            mask=itemView.findViewById(R.id.mask);
            videoMask=itemView.findViewById(R.id.video_mask);
            videoSize=(TextView) itemView.findViewById(R.id.video_size);
            videoLabel=(TextView) itemView.findViewById(R.id.video_label);
            checkmarkText=(TextView) itemView.findViewById(R.id.checkmark_text);
        }

        @Override
        public void bind(int position) {
            // The first three cells form the top row and lose their top padding here.
            if(position<3){
                this.itemView.setPadding(this.itemView.getPaddingLeft(),0,this.itemView.getPaddingLeft(),this.itemView.getPaddingLeft());
            }else{
                this.itemView.setPadding(this.itemView.getPaddingLeft(),this.itemView.getPaddingLeft(),this.itemView.getPaddingLeft(),this.itemView.getPaddingLeft());
            }
            //设置图片路径
            media = images.get(position);
            // Click listeners are set again on every bind so that each callback acts on the entry
            // now in this recycled cell.
            setOnItemClickListener(this);
            // for widget checkmark
            if(showSelection){
                checkmark.setVisibility(View.VISIBLE);
                // indexOf compares by equals, and adding 1 turns the 0-based place into the label,
                // so the third selected entry shows 3.
                int indexOf=selectedMedia.indexOf(media);
                if(indexOf >=0){
                    checkmark.setImageResource(R.drawable.uiva_drawable_btn_selected);
                    mask.setVisibility(View.VISIBLE);
                    checkmarkText.setVisibility(View.VISIBLE);
                    checkmarkText.setText((indexOf + 1) + "");
                }else{
                    checkmark.setImageResource(R.drawable.uiva_drawable_btn_unselected);
                    mask.setVisibility(View.GONE);
                    checkmarkText.setVisibility(View.GONE);
                }
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With presets shown, the adapter position is turned into an index into
                        // the media alone; for example position 5 with three presets gives 2.
                        selector.borwerImageFromMIS(showPresets?getAdapterPosition()-presetItems.size():getAdapterPosition());
                    }
                });
                // The checkmark selects or deselects; the thumbnail opens the preview.
                checkmark.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        selector.selectImageFromGrid(media);
                    }
                });
            } else{
                checkmark.setVisibility(View.GONE);
                // Without the checkmark, tapping the thumbnail is what selects it.
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selector.selectImageFromGrid(media);
                    }
                });
            }
            // Decodes at the cell size; the listener runs later, after the synchronous video check
            // below.
            ImageLoader.load(media.path, itemSize, itemSize, image, new ControllerListener(){
                @Override
                public void onSubmit(String id, Object callerContext) {}

                @Override
                public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                    handleFinalImage(id, (ImageInfo) imageInfo, animatable);
                }

                public void handleFinalImage(String id, ImageInfo imageInfo, Animatable anim) {
                    // Videos are skipped here because the block after this call has already set
                    // their mask.
                    if (media.isVideo()) {

                    } else {
                        // A non-null Animatable means the image is animated, so the mask is shown
                        // labelled GIF with the size text cleared; this can override the hidden
                        // mask set during bind.
                        if (anim != null) {
                            videoMask.setVisibility(View.VISIBLE);
                            videoLabel.setText("GIF");
                            videoSize.setText("");
                        } else {
                            videoMask.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onIntermediateImageSet(String id, Object imageInfo) {
                    handleIntermediateImage(id, (ImageInfo) imageInfo);
                }

                public void handleIntermediateImage(String id, ImageInfo imageInfo) {

                }

                @Override
                public void onFailure(String id, Throwable throwable) {

                }

                @Override
                public void onRelease(String id) {

                }

                @Override
                public void onIntermediateImageFailed(String id, Throwable throwable) {

                }
            });

            // Every bind sets the mask again because a recycled cell may still show the previous
            // entry's label.
            if (media.isVideo()) {
                videoMask.setVisibility(View.VISIBLE);
                videoLabel.setText(R.string.uiva_string_video);
                // The size lookup writes into videoSize; a null result means there is nothing to
                // dispose.
                Disposable call=media.loadVideoSize(videoSize);
                if (call != null)
                    addDisposable(context, call);
            } else {
                videoMask.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Unlike the preset cell, this passes no entry, only the adapter position.
            if (itemClickListener != null)
                itemClickListener.onItemClick(getAdapterPosition(), null);
        }
    }
}
