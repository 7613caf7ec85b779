/*
 * Shows a vertical page of tappable swatches built from the Material table. The public constructor
 * makes the first page: one swatch per row of options, in that row's main color, plus a last
 * swatch in the current color that opens the wheel. The package constructor makes the page for one
 * row, with one swatch per entry. Each listener gets this dialog, so any dialogs it opens can be
 * added to dialogs and closed when this page is dismissed. setPage must run after every swatch is
 * added, because it installs the finished root.
 */
package com.pelsanix.settings.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * A page of color swatches. The first page has one swatch per channel and one in the current color
 * that opens the wheel; a channel's page has one swatch per shade.
 */
public class ColorOptionsDialog extends Dialog
{
    // Material Design colors: a row per channel, its main color first, then its shades.
    final int[][] options = {
            {0xfff44336, 0xffffcdd2, 0xffe57373, 0xffd32f2f, 0xffb71c1c},
            {0xffff9800, 0xffffe0b2, 0xffffb74d, 0xfff57c00, 0xffe65100},
            {0xffffeb3b, 0xfffff9c4, 0xfffff176, 0xfffbc02d, 0xfff57f17},
            {0xff4caf50, 0xffc8e6c9, 0xff81c784, 0xff388e3c, 0xff1b5e20},
            {0xff2196f3, 0xffbbdefb, 0xff64b5f6, 0xff1976d2, 0xff0d47a1},
            {0xff9c27b0, 0xffe1bee7, 0xffba68c8, 0xff7b1fa2, 0xff4a148c},
            {0xff9e9e9e, 0xfff5f5f5, 0xffe0e0e0, 0xff616161, 0xff212121},
            {0xffffffff},
            {0xff000000}};
    /**
     * These are dialogs opened from this page. dismiss closes them too.
     */
    final ArrayList<Dialog> dialogs = new ArrayList<>();
    final ColorCallback callback;
    final int color;
    private final LinearLayout root = new LinearLayout(getContext());

    public ColorOptionsDialog(Context context, int color, ColorCallback callback)
    {
        super(context);
        this.color = color;
        // The caller's callback is wrapped together with this dialog before any listener sees it.
        this.callback = new DismissingColorCallback(this, callback);
        // Swatch i stands for options[i], so the index of a swatch is also its row. The white and
        // black rows come last, at indexes 7 and 8.
        for (int i = 0; i < options.length; i++)
        {
            addSwatch(options[i][0], new ColorOptionClickListener(this, false, options[i][0], i));
        }
        // This swatch is at index options.length, which is 9, right after every row.
        addSwatch(color, new ColorPickerOpenListener(this));
        setPage();
    }

    /**
     * options[channelIndex][0] is the row's main color and later entries are its shades. For
     * example, row 0 at index 3 is 0xffd32f2f.
     */
    ColorOptionsDialog(Context context, int channelIndex, int color, ColorCallback callback)
    {
        super(context);
        this.color = color;
        this.callback = new DismissingColorCallback(this, callback);
        // The white and black rows have one entry each, so their page holds a single swatch.
        for (int option : options[channelIndex])
        {
            addSwatch(option, new ColorOptionClickListener(this, true, option, channelIndex));
        }
        setPage();
    }

    private void addSwatch(int swatchColor, View.OnClickListener listener)
    {
        ColorSwatchView swatch = new ColorSwatchView(getContext());
        // Without text, a larger border gives the swatch its height.
        swatch.setBorderSize(3f);
        swatch.setColor(swatchColor);
        swatch.setOnClickListener(listener);
        // Swatches fill the width and take their height from their own measuring, which the border
        // size drives.
        root.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    private void setPage()
    {
        // Android accepts window features only before content is set, so this call must come
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
    }

    @Override
    public void dismiss()
    {
        // Dismissing a page also dismisses every dialog it opened, so closing the first page
        // closes the shade page or wheel opened from it.
        super.dismiss();
        // The dialogs that this one opened close with it.
        for (Dialog dialog : dialogs) {dialog.dismiss();}
    }
}
