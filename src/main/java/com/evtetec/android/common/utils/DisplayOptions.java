/*
 * Holds the image loading presets for Universal Image Loader. Each constant's get() builds a new
 * DisplayImageOptions on every call. All four presets fade the bitmap in over 500 ms and clear the
 * target view before loading starts.
 */
package com.evtetec.android.common.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * Stored DisplayImageOptions for ImageLoader
 */
public enum DisplayOptions {
    AirlineLogos{
        @Override
        public DisplayImageOptions get() {
            return new DisplayImageOptions.Builder()
                    .displayer(new FadeInBitmapDisplayer(500, true, false, false))
                    .cacheOnDisk(true)
                    .cacheInMemory(true)
                    .resetViewBeforeLoading(true)
                    .build();
        }
    },
    PromoCities{
        @Override
        public DisplayImageOptions get() {
            return new DisplayImageOptions.Builder()
                    .displayer(new FadeInBitmapDisplayer(500, true, true, false))
                    .cacheOnDisk(true)
                    .cacheInMemory(true)
                    .resetViewBeforeLoading(true)
                    .build();
        }
    },
    MemoryLoader {
        @Override
        public DisplayImageOptions get() {
            // This preset caches in memory only, so nothing is written to the disk cache.
            return new DisplayImageOptions.Builder()
                    .displayer(new FadeInBitmapDisplayer(500, true, false, false))
                    .cacheInMemory(true)
                    .resetViewBeforeLoading(true)
                    .build();
        }
    },
    ChatFiles {
        @Override
        public DisplayImageOptions get() {
            return new DisplayImageOptions.Builder()
                    .displayer(new FadeInBitmapDisplayer(500, true, false, false))
                    .cacheOnDisk(true)
                    .cacheInMemory(true)
                    .resetViewBeforeLoading(true)
                    .build();
        }
    };

    public abstract DisplayImageOptions get();
}
