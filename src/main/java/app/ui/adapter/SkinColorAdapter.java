/*
 * Renders one swatch per entry of ApplicationClass.skinColors and keeps a single selected
 * position, marked by a stroke view. Each view holder makes its own mutable copy of the swatch
 * bitmap and keeps a Canvas over it. Binding paints the position's color onto that bitmap with
 * SRC_IN, so the color takes the shape of the swatch's opaque pixels. Taps move the selection,
 * rebind only the old and new rows, and notify the optional listener.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbevel.faceslim.perfect.body.shape.R;
import com.norbevel.faceslim.perfect.body.shape.controls.ApplicationClass;

public class SkinColorAdapter extends RecyclerView.Adapter<SkinColorAdapter.ColorViewHolder> {

    private final Context context;
    private OnColorSelectedListener listener;
    /**
     * Starts at 0, so the first color shows its stroke before any tap.
     */
    private int selectedPosition = 0;

    public SkinColorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout_ attributes on the XML root are not resolved
        // against the RecyclerView.
        View view = View.inflate(context, R.layout.item_skincolor, null);
        return new ColorViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        // The canvas wraps the bitmap shown by colorImage, so this recolors the visible swatch;
        // SRC_IN keeps the existing alpha, e.g. a transparent corner stays transparent.
        holder.canvas.drawColor(ApplicationClass.skinColors[position], PorterDuff.Mode.SRC_IN);
        holder.selectionStroke.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
    }
    
    @Override
    public int getItemCount() {
        return ApplicationClass.skinColors.length;
    }
    
    public void setListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }
    
    public interface OnColorSelectedListener {
        void onColorSelected(int position);
    }
    
    public class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView colorImage;
        ImageView selectionStroke;
        Canvas canvas;
    
        ColorViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.colorImage = itemView.findViewById(R.id.colorPlace);
            this.selectionStroke = itemView.findViewById(R.id.selectedColorStroke);
            // Mutable copy so the swatch can be tinted per position
            Bitmap bitmap = ((BitmapDrawable) this.colorImage.getDrawable()).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
            this.colorImage.setImageBitmap(bitmap);
            this.canvas = new Canvas(bitmap);
            
        }
    
        @Override
        public void onClick(View v) {
            // Saving the old position first lets both rows rebind; for example, a move from 2 to 5
            // hides the stroke on 2 and shows it on 5.
            int previousSelection = selectedPosition;
            selectedPosition = getAdapterPosition();
            notifyItemChanged(previousSelection);
            notifyItemChanged(selectedPosition);
            if (listener != null) {
                listener.onColorSelected(selectedPosition);
            }
        }
    }
}
