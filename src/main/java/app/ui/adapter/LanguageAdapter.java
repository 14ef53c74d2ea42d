/*
 * Lists LanguageModel entries with a name, a flag image chosen by language code, and a background
 * that marks the selected entry. Selection lives on the models themselves: selectLanguage sets the
 * flag on each entry whose code equals the given one, clears it on the rest, then redraws. A row
 * tap runs selectLanguage, reports the code to the listener, and redraws again, so the listener
 * runs after the models are already updated.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norbevel.faceslim.perfect.body.shape.R;

import java.util.List;

import app.callback.OnLanguageSelectedListener;
import app.model.LanguageModel;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {
    /**
     * The list is the caller's; selection state is written into these objects, so the caller's
     * list reflects every tap.
     */
    private final List<LanguageModel> languages;
    private final OnLanguageSelectedListener listener;
    private final Context context;

    public LanguageAdapter(List<LanguageModel> languages, OnLanguageSelectedListener listener, Context context) {
        this.languages = languages;
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new LanguageViewHolder(view);
    }

    private void handleItemClick(LanguageModel language, View view) {
        selectLanguage(language.getCode());
        // By the time the listener runs, isSelected on the models already reflects the tapped
        // code.
        listener.onLanguageSelected(language.getCode());
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        LanguageModel language = languages.get(position);
        // A null entry binds nothing, so a recycled holder keeps the previous row's text,
        // background and click handler.
        if (language == null) {
            return;
        }

        holder.langName.setText(language.getName());

        if (language.isSelected()) {
            holder.container.setBackgroundResource(R.drawable.ic_lang_s);

        } else {
            holder.container.setBackgroundResource(R.drawable.ic_lang_sn);
        }

        // Codes outside these eight cases leave flagIcon showing whatever it held before; "de"
        // loads the ic_lang_ge drawable.
        switch (language.getCode()) {
            case "de":
                Glide.with(context).asBitmap().load(R.drawable.ic_lang_ge).into(holder.flagIcon);
                break;
            case "en":
                Glide.with(context).asBitmap().load(R.drawable.ic_lang_en).into(holder.flagIcon);                break;
            case "es":
                Glide.with(context).asBitmap().load(R.drawable.ic_lang_es).into(holder.flagIcon);                break;
            case "fr":
                Glide.with(context).asBitmap().load(R.drawable.ic_lang_fr).into(holder.flagIcon);                break;
            case "hi":
                Glide.with(context).asBitmap().load(R.drawable.ic_lang_hi).into(holder.flagIcon);                break;
            case "in":
                Glide.with(context).asBitmap().load(R.drawable.ic_lang_in).into(holder.flagIcon);                break;
            case "pt":
                Glide.with(context).asBitmap().load(R.drawable.ic_lang_pt).into(holder.flagIcon);                break;
            case "zh":
                Glide.with(context).asBitmap().load(R.drawable.ic_lang_zh).into(holder.flagIcon);                break;
        }


        holder.container.setOnClickListener(view -> handleItemClick(language, view));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void selectLanguage(String language) {

        for (LanguageModel lang : languages) {
            // Comparison starts from the model's code, so a null argument deselects every entry;
            // for example, selectLanguage(null) leaves no row highlighted.
            lang.setSelected(lang.getCode().equals(language));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the RecyclerView shows nothing instead of calling
        // onBindViewHolder.
        return languages != null ? languages.size() : 0;
    }

    public static class LanguageViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout container;
        private final ImageView flagIcon;
        private final TextView langName;

        public LanguageViewHolder(@NonNull View itemView) {
            super(itemView);
            this.flagIcon = itemView.findViewById(R.id.icLang);
            this.langName = itemView.findViewById(R.id.tvLang);
            this.container = itemView.findViewById(R.id.ln_view_item);
        }
    }
}
