/*
 * Stateless test that accepts only text stickers; callers share INSTANCE.
 */
package app.cutout.clip;

import java.util.function.Predicate;

public final class CutoutPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        // Any argument that is not a Sticker2 makes this cast throw.
        Sticker2 sticker = (Sticker2) obj;
        return sticker instanceof TextSticker;
    }

    public static final CutoutPredicate INSTANCE = new CutoutPredicate();
}
