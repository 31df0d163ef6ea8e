/*
 * Attribute table for CircleImageView: the array holds four R.attr ids for obtainStyledAttributes,
 * and each index constant gives an attribute's position in it, so the constants must follow any
 * change to the array's order.
 */
package app.styleable;

import vallabex.world.com.R;

public final class CircleImageViewAttrs
{
    public static final int[]   CircleImageView;
    static
    {
        CircleImageView =new int[]{
                R.attr.civ_border_color,
                R.attr.civ_border_overlay,
                R.attr.civ_border_width,
                R.attr.civ_fill_color
        };
    }

    public static final int     CircleImageView_civ_border_color        =0;
    public static final int     CircleImageView_civ_border_overlay      =1;
    public static final int     CircleImageView_civ_border_width        =2;
    public static final int     CircleImageView_civ_fill_color          =3;

}
