/*
 * Supplies an array of class names for a given context.
 */
package com.mivorio.dev298605.app408796;

import android.content.Context;

public interface ClassNamesProvider {
    public String[] getClassNamesArray(final Context context);
}
