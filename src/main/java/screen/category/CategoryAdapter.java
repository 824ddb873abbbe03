/*
 * RecyclerView adapter with two modes fixed by the constructor used. Mode 0 lists a category's
 * children in the screen grid: labels holds a Context, values the CategoryScreenFragment, cate the
 * parent NewCateBean and host the ScreenUi. Mode 1 lists player settings rows: host holds the
 * PlayerControlView, labels and values are String arrays of equal length, and cate is a Drawable
 * array. Each method switches on mode and casts these untyped fields, so they must hold the types
 * for that mode.
 */
package screen.category;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;
import com.fendenix.yaohs.bean.common.NewCateBean;

import java.io.Serializable;
import java.util.List;

import playersettings.ExoTrackViewHolder;
import screenui.ScreenUi;

public final class CategoryAdapter extends RecyclerView.Adapter {
    // 0：分类列表，1：播放器设置列表
    public final int mode;
    public Object labels;
    public Object values;
    public Serializable cate;
    public Object host;

    public CategoryAdapter() {
        super();
        // No-argument form is mode 0; the caller fills the four fields afterwards, as
        // CategoryScreenFragment does.
        this.mode = 0;
    }

    /**
     * Used in mode 1 only. Row 0 needs player command 13, row 1 needs both 30 and 29, and any
     * other row is always available; a missing player makes every row unavailable.
     */
    public boolean isCommandAvailable(int command) {
        PlayerControlView playerControlView = (PlayerControlView) this.host;
        Player player = playerControlView.getPlayer();
        if (player == null) {
            return false;
        }
        if (command != 0) {
            if (command != 1) {
                return true;
            }
            return player.isCommandAvailable(30) && playerControlView.getPlayer().isCommandAvailable(29);
        }
        return player.isCommandAvailable(13);
    }


    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                // Mode 0 counts the children of cate; a null category or null children gives 0
                // rows.
                NewCateBean newCateBean = (NewCateBean) this.cate;
                if (newCateBean != null) {
                    List<NewCateBean> children = newCateBean.children;
                    if (children != null) {
                        return children.size();
                    }
                }
                return 0;
            default:
                // Mode 1 has one row per label.
                return ((String[]) this.labels).length;
        }
    }


    @Override
    public long getItemId(int position) {
        switch (this.mode) {
            case 1:
                // Mode 1 uses the position as a stable id.
                return position;
            default:
                return super.getItemId(position);
        }
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
                List<NewCateBean> children = ((NewCateBean) this.cate).children;
                categoryViewHolder.cate = children.get(position);
                TextView nameView = categoryViewHolder.nameView;
                NewCateBean cate = categoryViewHolder.cate;
                nameView.setText(cate.name);
                // Highlights the cell whose id equals the fragment's selection; -1 matches no
                // cell.
                if (categoryViewHolder.cate.id == categoryViewHolder.fragment.selectedCateId) {
                    categoryViewHolder.itemView.setBackgroundResource(R.drawable.bg_screen_item_normal_check);
                } else {
                    categoryViewHolder.itemView.setBackgroundResource(R.drawable.bg_screen_item_normal);
                }
                return;
            default:
                ExoTrackViewHolder exoTrackViewHolder = (ExoTrackViewHolder) holder;
                // An unavailable row stays in the list but gets 0x0 layout params so it takes no
                // space; available rows use MATCH_PARENT width (-1) and WRAP_CONTENT height (-2).
                boolean commandAvailable = isCommandAvailable(position);
                View view = exoTrackViewHolder.itemView;
                if (commandAvailable) {
                    view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                } else {
                    view.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                }
                exoTrackViewHolder.labelView.setText(((String[]) this.labels)[position]);
                String str = ((String[]) this.values)[position];
                TextView textView = exoTrackViewHolder.valueView;
                // A null value hides the value text.
                if (str == null) {
                    textView.setVisibility(8);
                } else {
                    textView.setText(str);
                }
                // In mode 1, cate holds the Drawable array; a null icon hides the image view.
                Drawable drawable = ((Drawable[]) this.cate)[position];
                ImageView imageView = exoTrackViewHolder.iconView;
                if (drawable == null) {
                    imageView.setVisibility(8);
                    return;
                } else {
                    imageView.setImageDrawable(drawable);
                    return;
                }
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                // The inflater comes from the Context stored in labels.
                View inflate = LayoutInflater.from((Context) this.labels).inflate(R.layout.item_screen_content, parent, false);
                CategoryViewHolder categoryViewHolder = new CategoryViewHolder(inflate);
                categoryViewHolder.fragment = (CategoryScreenFragment) this.values;
                categoryViewHolder.nameView = (TextView) inflate.findViewById(R.id.tv_content);
                // The holder is its own click listener, so clicks reach CategoryViewHolder.onClick
                // with the bound category.
                categoryViewHolder.nameView.setOnClickListener(categoryViewHolder);
                categoryViewHolder.host = (ScreenUi) this.host;
                return categoryViewHolder;
            default:
                PlayerControlView playerControlView = (PlayerControlView) this.host;
                LayoutInflater from = LayoutInflater.from(playerControlView.getContext());
                return new ExoTrackViewHolder(playerControlView, from.inflate(R.layout.exo_styled_settings_list_item, parent, false));
        }
    }


    /**
     * Mode 1 form. values starts as an array of nulls the size of the labels, so every value text
     * stays hidden until an entry is filled.
     */
    public CategoryAdapter(PlayerControlView playerControlView, String[] strArr, Drawable[] drawableArr) {
        super();
        this.mode = 1;
        this.host = playerControlView;
        this.labels = strArr;
        this.values = new String[strArr.length];
        this.cate = drawableArr;
    }
}
