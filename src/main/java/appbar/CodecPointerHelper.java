/*
 * Static factories for framework objects. One builds a MediaCodec.CryptoInfo.Pattern from encrypt
 * and skip block counts, with 0 and 0 as the default. Another returns the system hand pointer icon
 * for a context.
 */
package appbar;

import android.content.Context;
import android.media.MediaCodec;
import android.view.PointerIcon;

public abstract class CodecPointerHelper {
    public static MediaCodec.CryptoInfo.Pattern createDefaultCryptoPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }
    public static PointerIcon createSystemPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND);
    }

    public static void noOp() {}
}
