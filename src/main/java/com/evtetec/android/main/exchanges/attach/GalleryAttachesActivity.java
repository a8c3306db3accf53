/*
 * Full-screen, one-at-a-time view of the attachments kept by BaseActivityWithAttaches, with a
 * toolbar Add button that opens the device gallery after a permission check, and a Delete button
 * for the item on screen. mPosition is the shared cursor: the scroll listener sets it when
 * scrolling settles, updateAttachButton clamps it after the list changes, and both Delete and the
 * subtitle read it. Both buttons are disabled while a scroll is in progress and re-enabled once it
 * stops, so Delete acts only on a settled position. returnWithReloadOrder hands the current file
 * list back to the caller with RESULT_OK and closes the screen.
 */
package com.evtetec.android.main.exchanges.attach;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.evtetec.android.common.views.EmptyView;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.exchanges.chat.beans.FileData;

import java.util.ArrayList;

public class GalleryAttachesActivity extends BaseActivityWithAttaches {

    public static final int REQUEST_CODE = 750;
    public static final String EXTRAS_KEY_START_POSITION = "extras_key_start_position";

    private EmptyView mEmptyView;
    private Button mButtonDelete;

    private int mPosition;

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        // The index that the caller asks the pager to open on; saved state overrides it below.
        mPosition = getIntExtra(EXTRAS_KEY_START_POSITION);
    }
    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        mPosition = savedInstanceState.getInt(EXTRAS_KEY_START_POSITION);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no attachments, 0 is saved, because any other value would point past an empty list.
        if(getAttachedFiles().size() > 0)
            outState.putInt(EXTRAS_KEY_START_POSITION, mPosition);
        else
            outState.putInt(EXTRAS_KEY_START_POSITION, 0);
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolbar = findViewById(com.evtetec.android.R.id.gallery_attaches_ac_toolbar);
        toolbar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        toolbar.addStringButton(PseudoToolBar.ToolbarStringButtonType.ADD, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissionBeforeOpenDeviceGallery();
            }
        });
        return toolbar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        SnapHelper linearSnapHelper = new LinearSnapHelper();
        // Snapping keeps exactly one attachment centred, so mPosition always names a single file.
        linearSnapHelper.attachToRecyclerView(getAttachmentRecycler());

        // Buttons are blocked while scrolling and re-evaluated for the snapped item once it stops
        getAttachmentRecycler().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The first laid-out child is taken as the snapped item, and its adapter
                    // position becomes the index used by Delete.
                    mPosition = getAttachmentRecycler().getChildViewHolder(getAttachmentRecycler().getChildAt(0)).getAdapterPosition();
                    // Re-enables the buttons that blockButtonsForScrollTime turned off, and clamps
                    // mPosition to the current list size.
                    updateAttachButton(getAttachedFiles().size());
                } else {
                    // Every non-idle state, dragging or settling, disables the buttons.
                    blockButtonsForScrollTime();
                }
            }

        });
        // Replaces the fling handling that attachToRecyclerView installed for the snap helper;
        // returning false lets the RecyclerView run its normal fling, and the snap is then applied
        // when scrolling settles.
        getAttachmentRecycler().setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                return false;
            }
        });

        mButtonDelete = findViewById(com.evtetec.android.R.id.gallery_attaches_ac_button_delete);
        mButtonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is in range only because updateAttachButton clamps mPosition and
                // disables this button when the list is empty.
                deleteAttachedItem(getAttachedFiles().get(mPosition));
            }
        });

        mEmptyView = findViewById(com.evtetec.android.R.id.gallery_attaches_ac_empty_view);
        mEmptyView.setViews(getAttachmentRecycler());
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();
        updateSubtitle();
        smoothScrollToPosition(mPosition);
    }

    @Override
    protected void updateAttachedFiles(ArrayList<FileData> list) {
        super.updateAttachedFiles(list);
        // Runs after the base class has applied the new list, so the empty state follows the list
        // size after each add or delete.
        if (list.size() == 0) {
            mEmptyView.setMode(EmptyView.MODE.EMPTY);
        } else {
            mEmptyView.setMode(EmptyView.MODE.NONE);
        }
    }

    @Override
    protected void updateAttachButton(int attachmentsCount) {
        // Clamps the cursor after a deletion: deleting the last of 4 files leaves mPosition 3 with
        // a count of 3, so it becomes 2; with a count of 0 it becomes 0.
        if(mPosition >= attachmentsCount){
            if(attachmentsCount > 0)
                mPosition = attachmentsCount - 1;
            else
                mPosition = 0;
        }
        // At most 6 attachments can be added
        getToolBar().setStringButtonEnabled(PseudoToolBar.ToolbarStringButtonType.ADD, attachmentsCount < 6);
        // Delete needs at least one file to act on.
        mButtonDelete.setEnabled(attachmentsCount > 0);
        updateSubtitle();
    }

    private void blockButtonsForScrollTime(){
        // With 0 or 1 files nothing can scroll to a different item, so the buttons are left as
        // they are.
        if(getAttachedFiles().size() > 1) {
            getToolBar().setStringButtonEnabled(PseudoToolBar.ToolbarStringButtonType.ADD, false);
            mButtonDelete.setEnabled(false);
        }
    }

    private void updateSubtitle(){
        int size = getAttachedFiles().size();
        // An empty list shows 0 of 0 rather than 1 of 0.
        int currentPos = 0;
        if(size > 0)
            currentPos = mPosition + 1;
        getToolBar().setSubTitle(getImagesCountText(currentPos, size));
    }

    @Override
    protected ArrayList<AttachmentItem> getListItems(ArrayList<FileData> list) {
        ArrayList<AttachmentItem> models = new ArrayList<>();
        for (FileData data: list) {
            // Each file is wrapped in the full-screen item variant, unlike the base class's own
            // list of attachments.
            models.add(new AttachmentItemFullScreen(data));
        }
        return models;
    }

    private String getImagesCountText(int current, int size) {
        return getString(com.evtetec.android.R.string.label_image) + "\u00A0" +
                current + "\u00A0" + getString(com.evtetec.android.R.string.label_of) +
                "\u00A0" + size;
    }

    @Override
    protected void returnWithReloadOrder() {
        // The progress indicator is removed and the screen unblocked before finishing with the
        // result.
        removeProgressAndUnblockScreen();
        Intent intent = new Intent();
        // The caller reads the updated attachment list under this key.
        intent.putExtra("extras_key_attached_files", getAttachedFiles());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return com.evtetec.android.R.layout.gallery_attaches_ac;
    }

    @Override
    protected int getRecyclerViewId() {
        return com.evtetec.android.R.id.gallery_attaches_ac_recycler;
    }


}
