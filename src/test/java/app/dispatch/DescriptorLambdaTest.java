/*
 * Robolectric tests of the DispatchLambda branches selected by indexes 7 to 12: accessor
 * candidates, nested classes of Java classes, classes of a package, qualifiers by position,
 * qualifiers of type arguments, and enum entries of a deserialized class. All tests share one
 * ResolverContext whose synthetic provider adds generated nested classes.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static typeenhance.TypeQualifiers.Nullability.*;

import components.JavaResolverComponents;
import descriptorimpl.EntryClassDescriptor;
import descriptorimpl.PropertyDescriptorImpl;
import descriptors.ClassDescriptor;
import deserialized.DeserializedClassDescriptor;
import enhancement.TypeEnhancementState;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import kotlin.DeprecationLevel;
import lazycontext.ResolverContext;
import lazyjava.*;
import names.FqName;
import names.Name;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import protodata.EnumEntries;
import reflectjava.ReflectJavaClass;
import storage.LockBasedStorageManager;
import synthetic.SyntheticPartsProvider;
import typeenhance.IndexedQualifiers;
import typeenhance.TypeAndQualifiers;
import typeenhance.TypeQualifiers;
import types.TypeProjection;
import typesystem.ParameterMarker;
import typesystem.TypeMarker;
import typesystem.TypeSystemContext;

@RunWith(RobolectricTestRunner.class)
public class DescriptorLambdaTest {
    /**
     * The provider reports Gen and Twice for every owner. generateNestedClass adds one
     * Object-backed descriptor for a name, but two for Twice, which gives the ambiguous case in
     * nestedClassOfJavaClass.
     */
    private final ResolverContext ctx = new ResolverContext(new JavaResolverComponents(new LockBasedStorageManager(),
            getClass().getClassLoader(), new SyntheticPartsProvider() {
                public List<Name> generatedClassNames(ResolverContext c, ClassDescriptor owner) {
                    return List.of(n("Gen"), n("Twice"));
                }

                public void generateNestedClass(ResolverContext c, ClassDescriptor owner, Name name, List<ClassDescriptor> out) {
                    for (int i = name.equals(n("Twice")) ? 2 : 1; i > 0; i--) {
                        out.add(new LazyJavaClassDescriptor(c, owner, new ReflectJavaClass(Object.class), null));
                    }
                }
            }));

    private static Name n(String name) {
        return Name.identifier(name);
    }

    /**
     * Builds the member scope of a class wrapped as a lazy Java descriptor inside a package
     * fragment for that class's own package.
     */
    private JavaClassMemberScope scope(Class<?> klass) {
        PackageFragment fragment = new PackageFragment(new FqName(klass.getPackageName()));
        return new JavaClassMemberScope(ctx, new LazyJavaClassDescriptor(ctx, fragment, new ReflectJavaClass(klass), null));
    }

    /**
     * Runs branch 9 on a fresh package scope, passing the name and an optional known class inside
     * a ClassRequest.
     */
    private Object find(String packageName, String name, ReflectJavaClass known) {
        LazyJavaPackageScope scope = new LazyJavaPackageScope(ctx, new PackageFragment(new FqName(packageName)));
        return new DispatchLambda(9, scope, ctx).invoke(new ClassRequest(n(name), known));
    }

    /**
     * Branch 7: when the property's own name matches the requested name, the result is a
     * one-element list holding that property. Otherwise it is the methods of that name, here
     * Object.equals followed by Name's override.
     */
    @Test
    public void accessorCandidates() {
        PropertyDescriptorImpl property = new PropertyDescriptorImpl(n("equals"));
        assertEquals(List.of(property), new DispatchLambda(7, property, scope(Name.class)).invoke(n("equals")));
        List<?> methods = (List<?>) new DispatchLambda(7, new PropertyDescriptorImpl(n("x")), scope(Name.class)).invoke(n("equals"));
        assertEquals(2, methods.size());
        assertEquals(Object.class, ((Method) methods.get(0)).getDeclaringClass());
        assertEquals(Name.class, ((Method) methods.get(1)).getDeclaringClass());
    }

    /**
     * Branch 8 over Thread's scope: a real nested class resolves to its Class, and a synthetic
     * name resolves to the single generated descriptor. A name generated twice throws
     * IllegalStateException, and an unknown name gives null.
     */
    @Test
    public void nestedClassOfJavaClass() {
        DispatchLambda lambda = new DispatchLambda(8, scope(Thread.class), ctx);
        assertEquals(Thread.State.class, ((LazyJavaClassDescriptor) lambda.invoke(n("State"))).jClass.klass);
        assertEquals(Object.class, ((LazyJavaClassDescriptor) lambda.invoke(n("Gen"))).jClass.klass);
        assertThrows(IllegalStateException.class, () -> lambda.invoke(n("Twice")));
        assertNull(lambda.invoke(n("Missing")));
        // In an enum's scope, a constant name yields an entry descriptor whose source element is
        // that constant's Field.
        EntryClassDescriptor entry = (EntryClassDescriptor) new DispatchLambda(8, scope(Thread.State.class), ctx).invoke(n("NEW"));
        assertEquals(n("NEW"), entry.name);
        assertEquals("NEW", ((Field) entry.source.element).getName());
    }

    /**
     * Branch 9 is expected to return DispatchLambda as a deserialized descriptor, and Name, a
     * plain Java class, as a lazy Java descriptor over Name.class.
     */
    @Test
    public void classOfPackage() {
        assertEquals(n("DispatchLambda"), ((DeserializedClassDescriptor) find("app.dispatch", "DispatchLambda", null)).name);
        assertNull(find("kotlin.io", "CloseableKt", null));
        assertEquals(Name.class, ((LazyJavaClassDescriptor) find("names", "Name", null)).jClass.klass);
        // With Thread, which is in java.lang, passed as the known class for names.Thread, the
        // result is expected to be null.
        assertNull(find("names", "Thread", new ReflectJavaClass(Thread.class)));
    }

    /**
     * Branch 10: position 0 takes its own map entry over the default, position 1 falls back to
     * defaults[1], and position 2, past both, gets NONE. With a null map, position 0 falls back to
     * defaults[0].
     */
    @Test
    public void qualifiersForPosition() {
        TypeQualifiers own = new TypeQualifiers(NULLABLE), first = new TypeQualifiers(NOT_NULL), second = new TypeQualifiers(NULLABLE);
        TypeQualifiers[] defaults = {first, second};
        DispatchLambda lambda = new DispatchLambda(10, new IndexedQualifiers(Map.of(0, own)), defaults);
        assertSame(own, lambda.invoke(0));
        assertSame(second, lambda.invoke(1));
        assertSame(TypeQualifiers.NONE, lambda.invoke(2));
        assertSame(first, new DispatchLambda(10, new IndexedQualifiers(null), defaults).invoke(0));
    }

    /**
     * Branch 11 with a stub type system: the constructor has parameters p1 and p2, and the
     * arguments are a star projection and a projection of a type annotated a.Nullable.
     */
    @Test
    public void argumentQualifiers() {
        TypeProjection star = new TypeProjection() {}, projection = new TypeProjection() {};
        ParameterMarker p1 = new ParameterMarker() {}, p2 = new ParameterMarker() {};
        TypeMarker argument = new TypeMarker(List.of(new FqName("a.Nullable")));
        TypeSystemContext types = new TypeSystemContext() {
            public Object asSimpleType(TypeMarker type) { return type; }
            public Object definitelyNotNull(Object simpleType) { return simpleType; }
            public Object typeConstructor(TypeMarker type) { return type; }
            public List<ParameterMarker> parameters(Object constructor) { return List.of(p1, p2); }
            public List<TypeProjection> arguments(TypeMarker type) { return List.of(star, projection); }
            public boolean isStarProjection(TypeProjection p) { return p == star; }
            public TypeMarker projectedType(TypeProjection p) { return argument; }
        };
        TypeQualifiers outer = new TypeQualifiers(NOT_NULL);
        TypeAndQualifiers type = new TypeAndQualifiers(new TypeMarker(List.of()), outer, null);
        // When the state is built with true, the branch returns null and no argument list is
        // produced.
        assertNull(new DispatchLambda(11, new TypeEnhancementState(true, ctx), types).invoke(type));
        List<?> result = (List<?>) new DispatchLambda(11, new TypeEnhancementState(false, ctx), types).invoke(type);
        TypeAndQualifiers first = (TypeAndQualifiers) result.get(0), second = (TypeAndQualifiers) result.get(1);
        // The star projection pairs p1 with no type and keeps the outer qualifiers; the other
        // projection pairs p2 with its projected type and NULLABLE.
        assertNull(first.type);
        assertSame(outer, first.qualifiers);
        assertSame(p1, first.parameter);
        assertSame(argument, second.type);
        assertEquals(NULLABLE, second.qualifiers.nullability);
        assertSame(p2, second.parameter);
    }

    /**
     * Branch 12: DeprecationLevel is first resolved through branch 9, then ERROR becomes an entry
     * descriptor contained in that class. Name equality is case-sensitive, so error gives null.
     */
    @Test
    public void enumEntryOfDeserializedClass() {
        Object enumClass = find("kotlin", "DeprecationLevel", null);
        DispatchLambda lambda = new DispatchLambda(12, new EnumEntries(ctx.storageManager(), DeprecationLevel.class), enumClass);
        EntryClassDescriptor entry = (EntryClassDescriptor) lambda.invoke(n("ERROR"));
        assertEquals(n("ERROR"), entry.name);
        assertSame(enumClass, entry.containingDeclaration);
        assertNull(lambda.invoke(n("error")));
    }
}
