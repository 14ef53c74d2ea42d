/*
 * Shows a grid of image thumbnails from a list of content URIs and forwards taps by position to a
 * listener. The constructor filters the caller's list in place, dropping every URI whose string
 * contains the app's own save folder path, and keeps the survivors in filteredUris. It then shows
 * or hides the static no-pictures layout on LoadImageScreenActivity, depending on whether anything
 * is left. Binding loads each thumbnail with Glide from filteredUris, while the item count comes
 * from the caller's list, which the constructor gave the same contents. In mode 1, the first row
 * gets a camera drawable as its background, and no image is loaded for it.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norbevel.faceslim.perfect.body.shape.Activity.LoadImageScreenActivity;
import com.norbevel.faceslim.perfect.body.shape.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CreationImageAdapter extends RecyclerView.Adapter<CreationImageAdapter.ImageViewHolder> {
        Context context;
        List<Uri> uris;
        OnImageSelectedListener listener;
        private final int mode; // 1: position 0 shows the camera icon
        List<Uri> filteredUris = new ArrayList<>();

        /**
         * One flag per URI, sized from the list before filtering; a row whose flag is true is
         * painted gray when bound.
         */
        boolean[] selected;

        @SuppressLint("NotifyDataSetChanged")
        public CreationImageAdapter(Context context, List<Uri> uris, OnImageSelectedListener listener, int mode) {
                this.context = context;
                this.uris = uris;
                this.listener = listener;
                this.mode = mode;
                this.selected = new boolean[uris.size()];
                Arrays.fill(selected, false);

                // Leave out images saved by the app itself
                for (Uri uri : uris) {
                        if (!uri.toString().contains("Pictures/NorbeVel")) {
                                filteredUris.add(uri);
                        }
                }

                // Clearing and refilling the caller's list means the caller sees the filtered
                // contents too, and getItemCount matches filteredUris afterward.
                uris.clear();
                uris.addAll(filteredUris);
                // LoadImageScreenActivity.noPicsLayout is read statically here, so it must already
                // be set when this adapter is constructed.
                if (uris.size() == 0) {
                        LoadImageScreenActivity.noPicsLayout.setVisibility(View.VISIBLE);
                } else {
                        LoadImageScreenActivity.noPicsLayout.setVisibility(View.GONE);
                }
                notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_my_creation, parent, false);

                return new ImageViewHolder(view);
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void onBindViewHolder(@NonNull ImageViewHolder holder,@SuppressLint("RecyclerView") int position) {
                // Any exception from building the Glide request or from the drawable lookup is
                // printed, and the row is left without a new image rather than failing the bind.
                try {
                        if (mode == 1){
                                if (getItemViewType(position) == 0){
                                        holder.image.setBackground(context.getResources().getDrawable(R.drawable.ic_camera_load_image));
                                }else
                                        Glide.with(context).load(filteredUris.get(position).toString()).thumbnail(0.1f).centerCrop().dontAnimate().placeholder(R.drawable.ic_load).error(R.drawable.ic_load).into(holder.image);
                        }
                        else
                        Glide.with(context).load(filteredUris.get(position).toString()).thumbnail(0.1f).centerCrop().dontAnimate().placeholder(R.drawable.ic_load).error(R.drawable.ic_load).into(holder.image);

                } catch (Exception e) {
                        e.printStackTrace();
                }
                // Only a true flag changes the background; any exception from the lookup is
                // printed and ignored.
                try {
                        if (selected[position])
                                holder.itemView.setBackgroundColor(Color.GRAY);
                } catch (Exception e) {
                        e.printStackTrace();
                }

                // The listener receives the bind-time index unchanged, so in mode 1 position 0
                // refers to the camera row.
                holder.itemView.setOnClickListener(view -> handleItemClick(position, view));

        }

        private void handleItemClick(int position, View view) {
                listener.onImageSelected(position);
        }

        @Override
        public int getItemCount() {
                // Returns 0 when uris is null; otherwise the size of the caller's list.
                if (uris != null) {
                        return uris.size();
                }
                return 0;

        }

        /**
         * Position 0 is type 0 and every other position is type 1, whatever the mode;
         * onBindViewHolder checks the type only in mode 1. For example, in mode 1, position 0
         * draws the camera and position 3 loads filteredUris.get(3).
         */
        @Override
        public int getItemViewType(int position) {
                if (position == 0){
                        return 0;
                }else {
                        return 1;
                }
        }

        public static class ImageViewHolder extends RecyclerView.ViewHolder {
                RoundedImageView image;

                public ImageViewHolder(@NonNull View itemView) {
                        super(itemView);
                        this.image=itemView.findViewById(R.id.itemImg);
                }
        }

        public interface OnImageSelectedListener {
                void onImageSelected(int position);
        }
}
