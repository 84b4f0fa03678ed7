/*
 * Mutable holder for the typeface target of a font request.
 */
package fonts;

import styling.TypefaceTarget;

public final class FontRequestState {
    public TypefaceTarget target;
}
