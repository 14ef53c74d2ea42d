/*
 * Feeds a RecyclerView with a list of bottom-menu entries, each drawn as an icon and a title, and
 * reports taps to an optional listener. The view holder's click handler writes the shared
 * selectedPosition. Only while showSelection is on does it redraw every row, so that
 * onBindViewHolder can tint the tapped row pink and the rest gray. With showSelection off, rows
 * keep the colors the layout gives them, and only the listener hears about taps.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbevel.faceslim.perfect.body.shape.R;

import java.util.List;

import app.menu.BottomMenuItem;

public class BottomMenuAdapter extends RecyclerView.Adapter<BottomMenuAdapter.MenuViewHolder> {
    
    private final Context context;
    private final int colorBlack = Color.parseColor("#FF000000");
    private boolean showSelection;
    private final List<BottomMenuItem> items;
    private OnMenuItemSelectedListener listener;
    /**
     * Starts at 0, so the first entry is drawn as selected before any tap whenever showSelection
     * is on.
     */
    private int selectedPosition = 0;
    
    public BottomMenuAdapter(List<BottomMenuItem> items, Context context) {
        this.items = items;
        this.context = context;
    }


    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_ attributes on the row's XML root are not
        // applied against the RecyclerView.
        View view = View.inflate(context, R.layout.item_bottom_main_menu, null);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        BottomMenuItem item = items.get(position);
        holder.icon.setImageResource(item.icon);
        holder.title.setText(item.title);
        // Selection styling is applied only when enabled; otherwise the icon and title keep
        // whatever tint and color the holder already had.
        if (showSelection) {
            holder.icon.setSelected(position == selectedPosition);
            holder.title.setTextColor(position == selectedPosition ? colorPink : colorGray);
            holder.icon.setColorFilter(position == selectedPosition ? colorPink : colorGray);
        }
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    private final int colorRed = Color.parseColor("#FFF82B34");
    private final int colorPink = Color.parseColor("#FE1F8A");
    private final int colorGray = Color.parseColor("#5C5C5C");

    public void setListener(OnMenuItemSelectedListener listener) {
        this.listener = listener;
    }
    public void setShowSelection(boolean showSelection) {
        this.showSelection = showSelection;
    }
    public interface OnMenuItemSelectedListener {
        void onMenuItemSelected(int position);
    }
    
    public class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        
        ImageView icon;
        TextView title;
        
        MenuViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.icon = itemView.findViewById(R.id.menuIcon);
            this.title = itemView.findViewById(R.id.menuTitle);
        }
    
        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
            // removed or an update is pending; that value is stored and passed on as is.
            selectedPosition = getAdapterPosition();
            if (showSelection) {
                // A full rebind is used because both the previously selected row and the new one
                // change color.
                notifyDataSetChanged();
            }
            if (listener != null) {
                listener.onMenuItemSelected(selectedPosition);
            }
        }
    }
}
