/*
 * Renders AbstractMarker items and clusters for the map's cluster managers. Only groups of four or
 * more items are drawn as clusters. A cluster that holds a CityMarker uses the city icon. Every
 * other cluster uses a small, medium or large background chosen by size, with the count drawn on
 * it in white. Single items get a pin icon chosen by marker type.
 */
package com.evtetec.android.main.hotels.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.evtetec.android.R;
import com.evtetec.android.main.hotels.maps.markers.AbstractMarker;
import com.evtetec.android.main.hotels.maps.markers.CityMarker;
import com.evtetec.android.main.hotels.maps.markers.HotelMarker;
import com.evtetec.android.main.hotels.maps.markers.SelectedHotelMarker;
import com.evtetec.android.main.hotels.maps.markers.SelectedMarker;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.Iterator;

public class ClusterRenderer extends DefaultClusterRenderer<AbstractMarker> {

    /**
     * Decoded once per renderer and copied for each cluster, so drawing the count never changes
     * these source bitmaps.
     */
    private final Bitmap mBitmapHotelClusterSmall;
    private final Bitmap mBitmapHotelClusterMedium;
    private final Bitmap mBitmapHotelClusterBig;
    private Paint mPaint;

    public ClusterRenderer(Context context, GoogleMap map,
                           ClusterManager<AbstractMarker> clusterManager) {
        super(context, map, clusterManager);
        mBitmapHotelClusterSmall = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_map_cluster_small);
        mBitmapHotelClusterMedium = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_map_cluster_med);
        mBitmapHotelClusterBig = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_map_cluster_big);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(context.getResources().getDimension(R.dimen.text_size_12));
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<AbstractMarker> cluster) {
        // For example, three nearby items are drawn separately and four are drawn as one cluster.
        return cluster.getSize() > 3; // if marker count more than 3, then cluster
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<AbstractMarker> cluster, MarkerOptions markerOptions) {
        Iterator<AbstractMarker> items = cluster.getItems().iterator();
        // One CityMarker anywhere in the cluster is enough to use the city icon with no count.
        while (items.hasNext()) {
            AbstractMarker item = items.next();
            if (item instanceof CityMarker) {
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_cluster_city));
                return;
            }
        }
        Bitmap tempBitmap;
        // Examples: 10 items use the small background, 11 to 50 the medium one and 51 or more the
        // large one.
        if (cluster.getSize() <= 10) {
            tempBitmap = mBitmapHotelClusterSmall.copy(Bitmap.Config.ARGB_8888, true);
        } else if (cluster.getSize() <= 50) {
            tempBitmap = mBitmapHotelClusterMedium.copy(Bitmap.Config.ARGB_8888, true);
        } else {
            tempBitmap = mBitmapHotelClusterBig.copy(Bitmap.Config.ARGB_8888, true);
        }
        Canvas tempCanvas = new Canvas(tempBitmap);

        // draw text to the temp canvas
        String text = String.valueOf(getBucket(cluster));
        float textWidth = mPaint.measureText(text);
        float clusterSize = 0.8f;
        // The text is centred horizontally, with its baseline at 80% of the bitmap height.
        tempCanvas.drawText(text, tempCanvas.getClipBounds().centerX() - textWidth / 2, tempBitmap.getHeight() * clusterSize, mPaint);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(tempBitmap));
    }

    @Override
    protected void onBeforeClusterItemRendered(AbstractMarker item, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions);
        // Selected types are checked before HotelMarker so that the selected pin takes priority;
        // other types keep the icon set by super.
        if (item instanceof SelectedHotelMarker || item instanceof SelectedMarker) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_cluster_pin_selected));
        } else if (item instanceof HotelMarker) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_cluster_pin));
        } else if (item instanceof CityMarker) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_cluster_city));
        }
    }

}
