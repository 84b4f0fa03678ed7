package header;

/**
 * Declaration order fixes the ordinals, so new kinds go at the end.
 */
public enum KotlinClassKind {
    CLASS, FILE_FACADE, SYNTHETIC_CLASS, MULTIFILE_CLASS, MULTIFILE_CLASS_PART
}
