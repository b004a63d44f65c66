/*
 * Action-sheet listener that passes option 0, save, to the activity's saveCurrentImage with the
 * image view captured when the sheet was opened.
 */
package me.nereo.multi_image_selector;

import com.github.piasy.biv.view.BigImageView;

import dialog.ActionSheetListener;

class SaveImageListener implements ActionSheetListener {
    final MISImageBrowserActivity activity;
    final BigImageView view;

    SaveImageListener(MISImageBrowserActivity activity, BigImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onItemClick(Object value, int position) {
        if (position == 0) {
            activity.saveCurrentImage(view);
        }


    }

}
