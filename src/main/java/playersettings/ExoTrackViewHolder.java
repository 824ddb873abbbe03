package playersettings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

import com.fendenix.yaohs.R;

/**
 * One row of the player's settings list: a label, the current value under it and an icon.
 */
public final class ExoTrackViewHolder extends RecyclerView.ViewHolder {
    public final PlayerControlView controlView;
    public final TextView labelView;
    public final TextView valueView;
    public final ImageView iconView;

    public ExoTrackViewHolder(PlayerControlView controlView, View itemView) {
        super(itemView);
        this.controlView = controlView;
        // The item layout must carry exo_main_text, exo_sub_text and exo_icon, or these fields
        // stay null.
        this.labelView = itemView.findViewById(R.id.exo_main_text);
        this.valueView = itemView.findViewById(R.id.exo_sub_text);
        this.iconView = itemView.findViewById(R.id.exo_icon);
    }
}
