/*
 * Shows a list of image URLs one at a time and keeps a toolbar subtitle that reads as "image N of
 * M". The URL list and start index arrive as extras, and a saved state can replace the start
 * index. onInitView turns every URL into a GalleryItem and loads them into the adapter, then
 * updateViewFromSource shows the subtitle and scrolls to the start index. mStartPosition also
 * tracks the image currently on screen: the scroll listener updates it whenever scrolling stops,
 * so saving state keeps the last image viewed.
 */
package com.evtetec.android.main.exchanges.attach;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.evtetec.android.basepages.LifeCycleActivity;
import com.evtetec.android.common.views.PseudoToolBar;
import com.evtetec.android.main.abstracts.recyclerView.RecycleViewHelper;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerAdapter;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;

import java.util.ArrayList;

public class GalleryActivity extends LifeCycleActivity {

    public static final String EXTRAS_KEY_URLS = "extras_key_urls";
    public static final String EXTRAS_KEY_START_POSITION = "extras_key_start_position";

    private RecyclerView mRecyclerView;
    private RecyclerAdapter<GalleryItem, RecyclerItem.OnRecyclerViewActionListener> mAdapter;

    private ArrayList<String> mUrls;
    private int mStartPosition;

    @Override
    protected void loadDataFromExtras() {
        super.loadDataFromExtras();
        // The extra must hold an ArrayList of strings: a different type fails this unchecked cast,
        // and a missing extra leaves mUrls null, which getListItems and updateSubtitle then
        // dereference.
        mUrls = (ArrayList<String>) getSerializableExtra(EXTRAS_KEY_URLS);
        mStartPosition = getIntExtra(EXTRAS_KEY_START_POSITION);

    }

    @Override
    protected void loadDataFromSaveInstanceState(Bundle savedInstanceState) {
        super.loadDataFromSaveInstanceState(savedInstanceState);
        // Replaces the index from the extras with the last snapped position, so a recreated screen
        // reopens at the image that was being viewed.
        mStartPosition = savedInstanceState.getInt(EXTRAS_KEY_START_POSITION);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the snapped position, not the one first passed in, because the scroll listener
        // keeps overwriting mStartPosition.
        outState.putInt(EXTRAS_KEY_START_POSITION, mStartPosition);
    }

    @Override
    protected PseudoToolBar onInitToolbar() {
        PseudoToolBar toolbar = findViewById(com.evtetec.android.R.id.gallery_ac_toolbar);
        toolbar.initHomeButton(PseudoToolBar.HomeButtonType.ARROW, this);
        return toolbar;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        mAdapter = new RecyclerAdapter<GalleryItem, RecyclerItem.OnRecyclerViewActionListener>() {
            @Override
            public RecyclerViewHolder<RecyclerItem.OnRecyclerViewActionListener>
            onCreateViewHolderToLayout(int viewType, View view, RecyclerItem.OnRecyclerViewActionListener onRecyclerViewActionListener) {
                return GalleryItem.getHolder(view);
            }
        };
        mRecyclerView = RecycleViewHelper.getDefaultRecyclerView(this,
                mAdapter,
                com.evtetec.android.R.id.gallery_ac_recycler,
                0,
                null);

        // The snap helper settles each scroll on a single item, so the idle state below always has
        // one current image to report.
        SnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(mRecyclerView);

        // Once scrolling settles, show the position of the snapped image in the subtitle
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Takes the first laid-out child as the current image, which relies on the
                    // snap leaving that item first on screen.
                    int position = mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(0)).getAdapterPosition();
                    mStartPosition = position;
                    // Positions are zero-based, so position 0 shows as image 1.
                    updateSubtitle(position);
                }
            }
        });

        // The adapter receives its items once, here; later scrolling only moves through this fixed
        // list.
        RecycleViewHelper.updateDataInAdapter(mAdapter, getListItems());
    }

    @Override
    protected void updateViewFromSource() {
        super.updateViewFromSource();

        // The subtitle is set straight away rather than waiting for the smooth scroll to reach the
        // item and go idle.
        updateSubtitle(mStartPosition);
        mRecyclerView.smoothScrollToPosition(mStartPosition);
    }

    private void updateSubtitle(int position){
        // The 1 is added to turn the zero-based index into the count shown; for example, position
        // 2 with 5 URLs passes 3 and 5.
        getToolBar().setSubTitle(getImagesCountText(position + 1, mUrls.size()));
    }

    private ArrayList<GalleryItem>  getListItems() {
        ArrayList<GalleryItem> models = new ArrayList<>();
        for (String url : mUrls) {
            models.add(new GalleryItem(url));
        }
        return models;
    }

    private String getImagesCountText(int current, int size) {
        // The label, current number, "of" label and total are joined with non-breaking spaces so
        // the subtitle cannot wrap between its parts.
        return getString(com.evtetec.android.R.string.label_image) + "\u00A0" +
                current + "\u00A0" + getString(com.evtetec.android.R.string.label_of) +
                "\u00A0" + size;
    }

    @Override
    protected int getLayoutId() {
        return com.evtetec.android.R.layout.gallery_ac;
    }
}
