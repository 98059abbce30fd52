/*
 * Gives the children of one node in a type tree: for an AnnotatedType, it returns one
 * AnnotatedType per type argument, or null when the node should not be expanded.
 * TypeQualifierResolver.collectRecursive calls it repeatedly to flatten a whole type. Type
 * parameters from the type's constructor are paired with the type's arguments in order. A star
 * projection becomes a node with no type that inherits the parent's qualifier defaults. Any other
 * argument gets its own type, with the parent's defaults refined by that argument's annotations.
 * The resolver must be a ResolverContext, since its settings and qualifier resolver are read
 * through that cast.
 */
package app.nullability;

import gh.n_2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import qualifiers.QualifierResolver;

import typecontext.DefaultTypeContext;

import typemodel.TypeArgumentMarker;
import typemodel.TypeConstructorMarker;
import typemodel.TypeMarker;
import typemodel.TypeParameterMarker;

import types.FlexibleType;
import types.RawType;
import types.SimpleType;

import typesystem.TypeSystem;

public final class AnnotationMapper extends Lambda implements Function1 {
    public final TypeQualifierResolver<Object> resolver;

    public AnnotationMapper(TypeQualifierResolver typeQualifierResolver) {
        super(1);
        this.resolver = typeQualifierResolver;
    }

    @Override
    public final Object invoke(Object obj) {
        TypeQualifierResolver.AnnotatedType typeParameter;
        TypeMarker type;
        FlexibleType flexibleType;
        RawType rawType;
        TypeQualifierResolver.AnnotatedType annotatedType = (TypeQualifierResolver.AnnotatedType) obj;
        // Raw types are not descended into when the context asks to skip them.
        if (((ResolverContext) (Object) this.resolver).skipRawTypes) {
            type = annotatedType.type;
            if (type != null && (flexibleType = TypeSystem.Operations.asFlexibleType(type)) != null) {
                rawType = TypeSystem.Operations.asRawType(flexibleType);
            } else {
                rawType = null;
            }
            if (rawType != null) {
                return null;
            }
        }
        TypeMarker ownerType = annotatedType.type;
        // Star-projected children carry a null type, so they end the recursion at this check.
        if (ownerType == null) {
            return null;
        }
        // Without a type constructor there are no parameters to pair, so the node stays a leaf.
        TypeConstructorMarker constructor = TypeSystem.Operations.typeConstructor(DefaultTypeContext.INSTANCE, ownerType);
        if (constructor != null) {
            TypeQualifierResolver typeQualifierResolver = this.resolver;
            TypeQualifierResolver.AnnotatedType annotatedType2 = annotatedType;
            Iterable parameters = TypeSystem.Operations.parameters(constructor);
            Iterable arguments = TypeSystem.Operations.arguments(annotatedType2.type);
            Iterator it = parameters.iterator();
            Iterator it2 = arguments.iterator();
            // Initial capacity is the smaller of two values, matching the loop below, which stops
            // once either iterator runs out.
            ArrayList arrayList = new ArrayList(Math.min(n_2.t0(parameters, 10), n_2.t0(arguments, 10)));
            while (it.hasNext() && it2.hasNext()) {
                Object next = it.next();
                TypeArgumentMarker argument = (TypeArgumentMarker) it2.next();
                TypeParameterMarker parameter = (TypeParameterMarker) next;
                // The parent's nullability defaults pass down unchanged, since there is no
                // argument type to read annotations from.
                if (TypeSystem.Operations.isStarProjection(argument)) {
                    typeParameter = new TypeQualifierResolver.AnnotatedType(null, annotatedType2.nullability, parameter);
                } else {
                    SimpleType argumentType = TypeSystem.Operations.getType(argument);
                    QualifierResolver qualifierResolver = ((ResolverContext) (Object) typeQualifierResolver).context.components.qualifierResolver;
                    // Defaults nest: each argument starts from its parent's defaults and applies
                    // only its own annotations on top.
                    typeParameter = new TypeQualifierResolver.AnnotatedType(argumentType, qualifierResolver.extractDefaults(annotatedType2.nullability, argumentType.getAnnotations()), parameter);
                }
                arrayList.add(typeParameter);
            }
            return arrayList;
        }
        return null;
    }
}
