/*
 * Drives a language picker list from LanguageModel entries, each row showing a name, a flag
 * drawable picked by the entry's code, and a selected or unselected background. The chosen
 * language is kept as the selected flag on the model objects, not as a position in the adapter.
 * Tapping a row marks that code as the only selected one through selectLanguage, passes the code
 * to the listener, and then refreshes all rows.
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

public class LanguageSelectAdapter extends RecyclerView.Adapter<LanguageSelectAdapter.LanguageSelectViewHolder> {
    /**
     * Held by reference; setSelected calls change the caller's objects, so the caller can read the
     * current choice from its own list.
     */
    private final List<LanguageModel> languages;
    private final OnLanguageSelectedListener listener;
    private final Context context;

    public LanguageSelectAdapter(List<LanguageModel> languages, OnLanguageSelectedListener listener, Context context) {
        this.languages = languages;
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public LanguageSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new LanguageSelectViewHolder(view);
    }

    private void handleItemClick(LanguageModel language, View view) {
        // Updating the models before calling the listener lets the listener observe the new
        // selection.
        selectLanguage(language.getCode());
        listener.onLanguageSelected(language.getCode());
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull LanguageSelectViewHolder holder, int position) {
        LanguageModel language = languages.get(position);
        // Nothing is bound for a null entry, so a reused holder still shows the earlier row's
        // content and click target.
        if (language == null) {
            return;
        }

        holder.langName.setText(language.getName());

        // Background is set on both branches, so a reused holder never keeps a stale highlight for
        // a non-null entry.
        if (language.isSelected()) {
            holder.container.setBackgroundResource(R.drawable.ic_lang_s);

        } else {
            holder.container.setBackgroundResource(R.drawable.ic_lang_sn);
        }

        // An unlisted code skips every case and leaves the flag image unchanged; "de" uses the
        // ic_lang_ge resource.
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
            // Each entry is set true or false on every call, so at most the entries sharing the
            // given code stay selected; passing a code that is not in the list clears them all.
            lang.setSelected(lang.getCode().equals(language));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return languages != null ? languages.size() : 0;
    }

    public static class LanguageSelectViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout container;
        private final ImageView flagIcon;
        private final TextView langName;

        public LanguageSelectViewHolder(@NonNull View itemView) {
            super(itemView);
            this.flagIcon = itemView.findViewById(R.id.icLang);
            this.langName = itemView.findViewById(R.id.tvLang);
            this.container = itemView.findViewById(R.id.ln_view_item);
        }
    }

}
