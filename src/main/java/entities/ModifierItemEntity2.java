package entities;

/** The modifier-item row (ModifierGroupEntity2) under the name its callers use. */
public class ModifierItemEntity2 extends ModifierGroupEntity2 {
}
