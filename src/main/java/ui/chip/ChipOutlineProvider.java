/*
 * Shapes the Chip's view outline, which drives its shadow, from the chip's ChipDrawable. When the
 * chip has no drawable, it falls back to a fully transparent outline.
 */
package ui.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    @TargetApi(21)
    @Override
    public void getOutline(View view, Outline outline) {
        ChipDrawable chipDrawable = (ChipDrawable) this.chip.getChipDrawable();
        if (chipDrawable != null) {
            chipDrawable.getOutline(outline);
        } else {
            // Alpha 0 keeps the outline from casting a visible shadow.
            outline.setAlpha(0.0f);
        }
    }

    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip = chip;
    }
}
