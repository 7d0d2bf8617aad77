/*
 * Binds words to rows whose controls depend on the list mode. Every row gets a toggle that shows
 * or hides the translation area and a button opening the details screen at that position. In
 * collected, default and easy-word modes the action button opens a confirm dialog, and its
 * listener changes the word's stored status and removes the word from this list. Not-learned and
 * search modes hide the action button; search mode also numbers the rows, hides the toggle and
 * makes the whole row open details.
 */
package app.word.list.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevan.cocosandroid.R;
import com.raltevan.cocosandroid.common.widget.DialogUtil;
import com.raltevan.cocosandroid.sqlite_library.bean.WordTable;
import com.raltevan.cocosandroid.ui.WordDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read and edited directly by the confirm listeners, and passed to the details screen cast to
     * ArrayList. The list given to the constructor must therefore be an ArrayList, or tapping
     * details throws ClassCastException.
     */
    public List<WordTable> words = new ArrayList<>();
    public WordListMode mode;

    public WordListAdapter(List<WordTable> words, WordListMode mode) {
        this.words = words;
        this.mode = mode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_word, parent, false);
        return new WordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WordViewHolder viewHolder = (WordViewHolder) holder;
        String text = words.get(position).getWord();

        if (mode == WordListMode.SEARCH) {
            // Evaluated left to right, position + 1 is added as numbers before the string join, so
            // position 0 shows as "1. " followed by the word.
            text = position + 1 + ". " + text;
        }

        String formatted = String.format(Locale.getDefault(), "", text, words.get(position).getTranslation());
        viewHolder.word.setText(formatted);

        // Collapsed on every bind because holders are recycled; without this, a row expanded
        // earlier would stay open when it shows another word.
        viewHolder.translationLayout.setVisibility(View.GONE);
        viewHolder.expandIcon.setOnClickListener(v -> {
            int visibility = viewHolder.translationLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
            viewHolder.translationLayout.setVisibility(visibility);
        });

        viewHolder.detailsButton.setOnClickListener(v -> {
            WordDetailsActivity.start(viewHolder.itemView.getContext(), (ArrayList<WordTable>) words, position);
        });

        // NOT_LEARN and SEARCH hide the action button and give it no click handler. Each of the
        // other three modes sets a status icon and attaches a confirm dialog whose listener
        // captures this adapter and the bound position.
        switch (mode) {
            default:
                break;
            case NOT_LEARN:
                viewHolder.actionButton.setVisibility(View.GONE);
                break;
            case COLLECT:
                viewHolder.statusIcon.setImageResource(R.drawable.ic_yicangzhu);
                viewHolder.statusText.setText("");
                viewHolder.actionButton.setOnClickListener(v -> {
                    DialogUtil util = new DialogUtil(v.getContext());
                    util.show("将取消收藏是否确认操作？", 1);
                    util.listener = new CancelCollectListener(this, position);
                });
                break;
            case DEFAULT:
                viewHolder.statusIcon.setImageResource(R.mipmap.ic_xianjiaru);
                viewHolder.statusText.setText("");
                viewHolder.actionButton.setOnClickListener(v -> {
                    DialogUtil util = new DialogUtil(v.getContext());
                    util.show("列入简单词后，软件会默认您已完成掌握该词，故将永远不再出现（可在单词表-简单词中恢复）\n是否确认操作？", 1);
                    util.listener = new MarkEasyListener(this, position);
                });
                break;
            case EASY_WORD:
                viewHolder.statusIcon.setImageResource(R.drawable.ic_weixuexi);
                viewHolder.statusText.setText("");
                viewHolder.actionButton.setOnClickListener(v -> {
                    DialogUtil util = new DialogUtil(v.getContext());
                    util.show("将恢复简单词到单词表中并设置为未学\n是否确认操作？", 1);
                    util.listener = new RestoreWordListener(this, position);
                });
                break;
            case SEARCH:
                viewHolder.actionButton.setVisibility(View.GONE);
                viewHolder.expandIcon.setVisibility(View.GONE);
                viewHolder.itemView.setOnClickListener(v -> {
                    WordDetailsActivity.start(viewHolder.itemView.getContext(), (ArrayList<WordTable>) words, position);
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    /**
     * Resolves each row view once at creation, so binding only sets text, icons, visibility and
     * click handlers.
     */
    public static class WordViewHolder extends RecyclerView.ViewHolder {
        public TextView meaning;
        public TextView phonetic;
        public View detailsButton;
        public View actionButton;
        public TextView statusText;
        public View translationLayout;
        public ImageView statusIcon;
        public ImageView expandIcon;
        public TextView word;
        public ImageView soundIcon;

        public WordViewHolder(View itemView) {
            super(itemView);
            this.word = itemView.findViewById(R.id.word);
            this.phonetic = itemView.findViewById(R.id.phonetic);
            this.meaning = itemView.findViewById(R.id.meaning);

            this.statusText = itemView.findViewById(R.id.status);
            this.soundIcon = itemView.findViewById(R.id.rightIcon);
            this.statusIcon = itemView.findViewById(R.id.right_icon);

            this.expandIcon = itemView.findViewById(R.id.downUpIcon);
            this.actionButton = itemView.findViewById(R.id.right);
            this.detailsButton = itemView.findViewById(R.id.left);
            this.translationLayout = itemView.findViewById(R.id.item_translation);
        }
    }

    /**
     * Set per adapter instance; it decides numbering, which controls show, and which status change
     * the action button performs.
     */
    public enum WordListMode {
        DEFAULT,
        NOT_LEARN,
        EASY_WORD,
        SEARCH,
        COLLECT
    }
}
