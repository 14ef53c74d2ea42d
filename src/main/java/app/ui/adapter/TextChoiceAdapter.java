/*
 * Shows a list of text chips and highlights the one whose position equals selectedIndex. setItems
 * supplies the strings, a multiSelect flag and the starting index; until it is called, the list is
 * empty. On a tap, a chip reports its position to the listener, records it in the static
 * selectedPosition, and redraws all rows. selectedIndex, which drives the highlight, moves to the
 * tapped row only when multiSelect is true.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norbevel.faceslim.perfect.body.shape.R;

import java.util.List;

import app.databinding.ItemCatagoryBinding;

public class TextChoiceAdapter extends RecyclerView.Adapter<TextChoiceAdapter.TextViewHolder> {
    private final Context context;
    private List<String> items;
    /**
     * Static, so it holds the last tapped position from any instance; it is -1 until the first
     * tap.
     */
    public static int selectedPosition = -1;
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    /**
     * The position drawn highlighted; setItems initializes it, and with multiSelect false no tap
     * changes it.
     */
    private int selectedIndex;
    private boolean multiSelect;
    OnItemSelectedListener listener;

    public TextChoiceAdapter(Context context, OnItemSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the card's root layout_ attributes from XML are not
        // resolved against the RecyclerView.
        ItemCatagoryBinding binding = ItemCatagoryBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new TextViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TextViewHolder holder,@SuppressLint("RecyclerView") int position) {
        holder.binding.txtCatagory.setText(items.get(position));

        holder.binding.cvCatagory.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(View view) {
            // Example: after setItems(list, true, 0), a tap on row 3 moves the highlight to 3;
            // with false, row 0 stays highlighted while the listener still receives 3.
            if (multiSelect) {
              selectedIndex = position;
            }
            listener.onItemSelected(position);
            selectedPosition = position;
            // A full refresh lets the rebind recolor both the old and the new highlighted rows.
            notifyDataSetChanged();
         }
      });

        if (selectedIndex == position) {
            holder.binding.cvCatagory.setCardBackgroundColor(ColorStateList.valueOf(context.getResources().getColor(R.color.color_E0016C)));
            holder.binding.txtCatagory.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.fefbff)));
        } else {
            holder.binding.cvCatagory.setCardBackgroundColor(ColorStateList.valueOf(context.getResources().getColor(R.color.e2e2e2)));
            holder.binding.txtCatagory.setTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color._5c5c5c)));
        }

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * The Boolean argument is unboxed on assignment to the primitive field, so passing null throws
     * a NullPointerException.
     */
    public void setItems(List<String> items, Boolean multiSelect, int selectIndex) {
        this.items = items;
        this.multiSelect = multiSelect;
        this.selectedIndex = selectIndex;

        notifyDataSetChanged();
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {
        ItemCatagoryBinding binding;
        public TextViewHolder(ItemCatagoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
