/*
 * Declares an empty class with no annotations, fields or methods.
 */
package solranor.mixin;

public class LivingEntityRendererMixin {
}
