/*
 * Works out nullability information for types and type parameters. Every concrete subclass must be
 * a ResolverContext, because the instance methods cast this to reach settings and default
 * qualifiers. collectAnnotations turns a type into a flat pre-order list of AnnotatedType nodes by
 * repeatedly applying AnnotationMapper through collectRecursive. computeTypeInfo looks at a Java
 * type parameter's upper bounds, or at their enhanced forms when none has definite nullability,
 * and reports whether all of them allow null. nullabilityOf classifies a single type as nullable,
 * not-null or neither from its lower and upper bounds.
 */
package app.nullability;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javatypes.JavaTypeParameter;

import qualifiers.QualifierDefaults;
import qualifiers.QualifierResolver;

import typecontext.DefaultTypeContext;

import typemodel.TypeMarker;
import typemodel.TypeParameterMarker;

import types.SimpleType;

import typesystem.TypeSystem;

import typeutils.TypeEnhancements;

public abstract class TypeQualifierResolver<TAnnotation> {
    /**
     * One node of a flattened type: type is null for star projections, and typeParameter is null
     * for the root.
     */
    public static final class AnnotatedType {
        public final QualifierDefaults nullability;
        public final TypeParameterMarker typeParameter;
        public final TypeMarker type;

        public AnnotatedType(TypeMarker type, QualifierDefaults nullability, TypeParameterMarker typeParameter) {
            this.type = type;
            this.nullability = nullability;
            this.typeParameter = typeParameter;
        }
    }

    /**
     * Three-way result: nullable lower bound gives NULLABLE, else nullable upper bound gives null,
     * else NOT_NULL. A flexible type with lower String and upper String? therefore gives null.
     */
    public static Nullability nullabilityOf(TypeMarker type) {
        DefaultTypeContext context = DefaultTypeContext.INSTANCE;
        if (TypeSystem.Operations.isMarkedNullable(TypeSystem.Operations.lowerBound(context, type))) {
            return Nullability.NULLABLE;
        }
        if (TypeSystem.Operations.isMarkedNullable(TypeSystem.Operations.upperBound(context, type))) {
            return null;
        }
        return Nullability.NOT_NULL;
    }

    /**
     * The root starts from the context's default qualifiers refined by its own annotations; the
     * type must be a SimpleType. The list holds the root first, then its arguments depth-first.
     */
    public final ArrayList collectAnnotations(TypeMarker type) {
        ResolverContext resolverContext = (ResolverContext) this;
        QualifierDefaults value = (QualifierDefaults) resolverContext.context.defaultQualifiers.getValue();
        QualifierResolver qualifierResolver = resolverContext.context.components.qualifierResolver;
        QualifierDefaults returnREADATA_TYPE = qualifierResolver.extractDefaults(value, ((SimpleType) type).getAnnotations());
        AnnotatedType annotatedType = new AnnotatedType(type, returnREADATA_TYPE, null);
        AnnotationMapper annotationMapper = new AnnotationMapper(this);
        ArrayList arrayList = new ArrayList(1);
        collectRecursive(annotatedType, arrayList, annotationMapper);
        return arrayList;
    }

    /**
     * Only JavaTypeParameter instances get a result; others return null.
     */
    public final NullabilityResult computeTypeInfo(TypeParameterMarker typeParameter) {
        boolean allowFlexibleTypes;
        boolean typeArgumentsOnly;
        if (!(typeParameter instanceof JavaTypeParameter)) {
            return null;
        }
        List a = TypeSystem.Operations.upperBounds(typeParameter);
        boolean z = false;
        // No result when every bound is an error type.
        if (!a.isEmpty()) {
            Iterator it = a.iterator();
            while (true) {
                if (!it.hasNext()) {
                    allowFlexibleTypes = true;
                    break;
                }
                if (!TypeSystem.Operations.isError((TypeMarker) it.next())) {
                    allowFlexibleTypes = false;
                    break;
                }
            }
        } else {
            allowFlexibleTypes = true;
        }
        if (allowFlexibleTypes) {
            return null;
        }
        // A bound with definite nullability means the declared bounds are used as they are.
        if (!a.isEmpty()) {
            Iterator it2 = a.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    typeArgumentsOnly = false;
                    break;
                }
                if (nullabilityOf((TypeMarker) it2.next()) != null) {
                    typeArgumentsOnly = true;
                    break;
                }
            }
        } else {
            typeArgumentsOnly = false;
        }
        List bounds = a;
        // Otherwise the bounds' enhancements are used instead, skipping bounds without one; if no
        // bound has an enhancement, there is no result.
        if (!typeArgumentsOnly) {
            if (!a.isEmpty()) {
                Iterator it3 = a.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        break;
                    }
                    if (TypeEnhancements.getEnhancement((SimpleType) ((TypeMarker) it3.next())) != null) {
                        z = true;
                        break;
                    }
                }
            }
            if (!z) {
                return null;
            }
            ArrayList arrayList = new ArrayList();
            for (Object element : a) {
                SimpleType enhancement = TypeEnhancements.getEnhancement((SimpleType) element);
                if (enhancement != null) {
                    arrayList.add(enhancement);
                }
            }
            bounds = arrayList;
        }
        // NULLABLE unless some bound is not nullable: bounds [String?, Object?] give NULLABLE,
        // [String?, Number] give NOT_NULL. The flag is true exactly when enhanced bounds replaced
        // the declared list.
        Nullability nullability = Nullability.NULLABLE;
        if (!bounds.isEmpty()) {
            Iterator it4 = bounds.iterator();
            while (it4.hasNext()) {
                if (!TypeSystem.Operations.isNullableType((TypeMarker) it4.next())) {
                    nullability = Nullability.NOT_NULL;
                    break;
                }
            }
        }
        return new NullabilityResult(nullability, bounds != a);
    }

    /**
     * Adds the node before its children, so parents always precede their arguments; recursion
     * depth equals the type's nesting depth.
     */
    public static void collectRecursive(Object obj, ArrayList arrayList, AnnotationMapper annotationMapper) {
        arrayList.add(obj);
        Iterable iterable = (Iterable) annotationMapper.invoke(obj);
        if (iterable == null) {
            return;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            collectRecursive(it.next(), arrayList, annotationMapper);
        }
    }
}
