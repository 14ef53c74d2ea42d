/*
 * Binds a list of image URIs to square grid tiles loaded with Glide, and keeps a set of selected
 * URIs plus a select-mode flag. Outside select mode a tap is passed to the listener by position. A
 * long press turns select mode on, selects that tile and tells the hosting gallery activity to
 * show its done and delete controls. In select mode each tap toggles a tile, and the host shows or
 * hides the delete controls depending on whether anything is still selected. The host makes bulk
 * changes through selectAll, deselectAll and exitSelectMode, and reads the result through
 * getSelectedUris or getSelectedCount.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norbevel.faceslim.perfect.body.shape.Activity.MyGalleryScreenActivity;
import com.norbevel.faceslim.perfect.body.shape.R;
import com.norbevel.faceslim.perfect.body.shape.Utils.SquareImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Gallery tiles. A long press enters select mode; in select mode a tap toggles a tile instead of
 * opening it.
 */
@SuppressLint("NotifyDataSetChanged")
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    private final Context context;
    private final List<Uri> uris;
    private final OnImageClickListener listener;
    /**
     * Selection is kept by URI, not by position, so the check mark follows the image when
     * onBindViewHolder runs; a URI that appears twice in uris shares one selection state.
     */
    private final ArrayList<Uri> selected = new ArrayList<>();
    private boolean selectMode = false;

    public ImageAdapter(Context context, List<Uri> uris, OnImageClickListener listener) {
        this.context = context;
        this.uris = uris;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        Uri uri = uris.get(position);
        Glide.with(context).load(uri).centerCrop().into(holder.imgItem);
        holder.imgSelected.setVisibility(selected.contains(uri) ? View.VISIBLE : View.GONE);
        // The position is read at click time rather than captured at bind time, so a tile that has
        // moved since binding acts on its current index.
        holder.itemView.setOnClickListener(v -> onItemClick(holder.getAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> onItemLongClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return uris.size();
    }

    private void onItemClick(int position) {
        if (!selectMode) {
            listener.onImageClick(position);
            return;
        }
        toggle(uris.get(position));
        // The host callbacks run only when the adapter was built with a MyGalleryScreenActivity
        // context; with any other context only the selection changes.
        if (context instanceof MyGalleryScreenActivity) {
            MyGalleryScreenActivity gallery = (MyGalleryScreenActivity) context;
            if (selected.isEmpty()) {
                gallery.hideDeleteLayout();
            } else {
                gallery.showDeleteControls();
            }
        }
    }

    private boolean onItemLongClick(int position) {
        selectMode = true;
        // A long press never deselects: an already selected tile stays selected, whereas a tap
        // would toggle it off.
        if (!selected.contains(uris.get(position))) {
            toggle(uris.get(position));
        }
        if (context instanceof MyGalleryScreenActivity) {
            MyGalleryScreenActivity gallery = (MyGalleryScreenActivity) context;
            gallery.enterSelectMode();
            gallery.showDoneMode();
            gallery.showDeleteControls();
        }
        return true;
    }

    private void toggle(Uri uri) {
        // remove returns false when the URI was absent, so one call both tests and toggles: a
        // selected URI is removed and an unselected one is added.
        if (!selected.remove(uri)) {
            selected.add(uri);
        }
        // A full refresh redraws every bound tile's check mark, because a change may affect any
        // visible holder.
        notifyDataSetChanged();
    }

    // Select all (the screen's done button) also puts the tiles in select mode
    public void selectAll() {
        selectMode = true;
        selected.clear();
        // The selection is replaced, not merged; a URI listed twice in uris is added twice, and
        // getSelectedCount counts it twice.
        selected.addAll(uris);
        notifyDataSetChanged();
    }

    public void deselectAll() {
        selected.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears the selection and leaves select mode.
     */
    public void exitSelectMode() {
        selectMode = false;
        deselectAll();
    }

    public ArrayList<Uri> getSelectedUris() {
        // Returns a copy, so callers can iterate over it or delete from it while the adapter's
        // selection keeps changing.
        return new ArrayList<>(selected);
    }

    public int getSelectedCount() {
        return selected.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {

        final SquareImageView imgItem;
        final ImageView imgSelected;

        ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imgItem = itemView.findViewById(R.id.imgItem);
            imgSelected = itemView.findViewById(R.id.imgSelected);
        }
    }
}
