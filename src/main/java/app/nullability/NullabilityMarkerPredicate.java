/*
 * Predicate on an annotation descriptor, returning a boxed Boolean. An external annotation whose
 * isExternal is true always passes. A Java annotation passes when it is a type-use annotation or
 * when the resolver context is applying qualifiers to type parameter bounds. Every other
 * descriptor fails.
 */
package app.nullability;

import descriptors.AnnotationDescriptor;

import javaannotations.ExternalAnnotation;

import javatypes.JavaAnnotation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import qualifiers.QualifierApplicability;

public final class NullabilityMarkerPredicate extends Lambda implements Function1 {
    public final TypeQualifierResolver<Object> resolver;

    public NullabilityMarkerPredicate(TypeQualifierResolver<Object> typeQualifierResolver) {
        super(1);
        this.resolver = typeQualifierResolver;
    }

    @Override
    public final Object invoke(Object obj) {
        ResolverContext resolverContext = (ResolverContext) (Object) this.resolver;
        AnnotationDescriptor extractNullability = (AnnotationDescriptor) obj;
        boolean z;
        // Non-external ExternalAnnotation instances fall through to the JavaAnnotation check
        // instead of passing.
        if (!(extractNullability instanceof ExternalAnnotation) || !((ExternalAnnotation) extractNullability).isExternal()) {
            if (extractNullability instanceof JavaAnnotation) {
                resolverContext.context.components.settings.getState();
                z = ((JavaAnnotation) extractNullability).typeUse || resolverContext.applicability == QualifierApplicability.TYPE_PARAMETER_BOUNDS;
            } else {
                z = false;
            }
        } else {
            z = true;
        }
        return z;
    }
}
