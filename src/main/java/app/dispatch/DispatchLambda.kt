/*
 * Runs one of many unrelated one-argument bodies, picked by the constructor index, and casts
 * target and extra to whatever that body needs. The bodies cover several jobs: finishing a
 * Completer's future, removing a handler callback or feeding a receiver, copying media assets,
 * building JSON from preferences filtered by key prefix, resolving Java and deserialized class
 * descriptors by Name, and looking up or expanding type qualifiers. Indexes 0, 13 and 14 go
 * through complete, and 8 and 12 go through resolveDescriptor; both helpers switch on the same
 * index again. Index 3 creates fresh instances with index 2, one per prefix, to build nested JSON
 * objects.
 */
package app.dispatch

import actions.Callback
import android.content.SharedPreferences
import androiddispatch.HandlerDispatcher
import annotationload.AnnotationsLambda
import appodealdata.AppodealSnapshot
import callbacks.ValueReceiver
import classloading.ClassLoading
import com.appodeal.ads.MediaAssets
import com.appodeal.ads.ext.JsonArrayBuilder
import com.appodeal.ads.ext.JsonObjectBuilder
import com.appodeal.ads.ext.jsonArray
import com.appodeal.ads.ext.jsonObject
import com.appodeal.ads.regulator.shared.e_2
import descriptorimpl.EntryClassDescriptor
import descriptorimpl.PropertyDescriptorImpl
import descriptors.ClassDescriptor
import descriptors.SourceElement
import descriptorutil.DescriptorUtils
import deserialized.DeserializedAnnotations
import deserialized.DeserializedClassDescriptor
import enhancement.TypeEnhancementState
import futures.Completer
import header.KotlinClassKind
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlinclass.KotlinClassLookup
import lambdas.JsonLambda
import lazycontext.ResolverContext
import lazyjava.ClassRequest
import lazyjava.JavaClassMemberScope
import lazyjava.LazyJavaClassDescriptor
import lazyjava.LazyJavaPackageScope
import lazyjava.LookupFound
import lazyjava.LookupNotFound
import lazyjava.LookupSynthetic
import lazyjava.ScopeLambda
import names.ClassId
import names.Name
import protodata.EnumEntries
import reflectjava.ReflectClassUtil
import reflectjava.ReflectJavaClass
import reflectload.ReflectKotlinClassFactory
import results.LookupResult
import serialbuild.SerialDescriptors
import serialdesc.DescriptorBuilder
import serialdesc.EmptyBuilderAction
import serialdesc.ObjectKind
import serialdesc.SerialDescriptor
import serialinternal.EnumSerializerBase
import storage.LazyValue
import support.AnnotationResolver
import support.Deferred
import typeenhance.IndexedQualifiers
import typeenhance.TypeAndQualifiers
import typeenhance.TypeQualifiers
import typesystem.TypeSystemContext

// One-argument lambda bodies, selected by index.
class DispatchLambda(
        val index: Int,
        val target: Any?,
        val extra: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Each branch casts p1, target and extra to its own types, so an index paired with the wrong
     * arguments fails with ClassCastException. Every index not listed, including negatives and
     * anything above 14, falls to the enum serial descriptor branch at the end.
     */
    override fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> {
                // The Throwable may be null, and complete treats null as normal completion.
                complete(p1 as Throwable?)
                Unit
            }
            1 -> {
                // Only the icon, main image and video are copied onto the target's existing media
                // assets. The callback in extra runs after the copy, so it sees the updated
                // values.
                val loadedMediaAssets = p1 as MediaAssets
                (target as com.appodeal.ads.nativead.a_2)
                        .b
                        .mediaAssets
                        .apply {
                            icon = loadedMediaAssets.icon
                            mainImage = loadedMediaAssets.mainImage
                            video = loadedMediaAssets.video
                        }
                (extra as Callback).invoke()
                Unit
            }
            2 -> {
                // Every stored preference whose key starts with the prefix in extra goes to
                // hasValue under its full, unchanged key. When nothing matches, the builder is
                // left untouched.
                val builder = p1 as JsonObjectBuilder
                (target as SharedPreferences)
                        .all
                        .filterKeys { it.startsWith(extra as String) }
                        .forEach { (key, value) -> builder.hasValue(key, value) }
                Unit
            }
            3 -> {
                val builder = p1 as JsonObjectBuilder
                // Each entry gives the JSON key to write and the preference prefix to filter by.
                val entries = e_2.a.value
                val preferences = extra as SharedPreferences
                for ((key, prefix) in entries) {
                    // Reuses this class with index 2 to gather the matching preferences for this
                    // prefix into a new object.
                    val json = jsonObject(DispatchLambda(2, preferences, prefix) as (JsonObjectBuilder) -> Unit)
                    // A prefix that matches nothing is written as null rather than as an empty
                    // object. For example, two matching preferences give length 2, and the object
                    // is kept.
                    builder.hasObject(key, if (json.length() <= 0) null else json)
                }
                Unit
            }
            4 -> {
                val builder = p1 as JsonObjectBuilder
                val events = target as List<*>
                // The event list is handed to JsonLambda index 6 for the events array. The
                // snapshot in extra is then handed to index 7 for the appodeal object.
                builder.hasArray("events", jsonArray(JsonLambda(events, 6) as (JsonArrayBuilder) -> Unit))
                val appodealData = extra as AppodealSnapshot
                builder.hasObject("appodeal", jsonObject(JsonLambda(appodealData, 7) as (JsonObjectBuilder) -> Unit))
                Unit
            }
            5 -> {
                val builder = p1 as JsonArrayBuilder
                val sessions = target as List<com.appodeal.ads.utils.session.d_2>
                // Each session becomes its own JSON object, in list order.
                val values = sessions.map { session ->
                    jsonObject(com.appodeal.ads.utils.session.u_2(session) as (JsonObjectBuilder) -> Unit)
                }
                // An empty session list adds nothing, so putValues is only called with at least
                // one object.
                if (values.isNotEmpty()) {
                    builder.putValues(values)
                }
                Unit
            }
            6 -> {
                // Uses the same prefix filter as index 2, but the preferences are read through the
                // target rather than being the target itself.
                val builder = p1 as JsonObjectBuilder
                (target as com.appodeal.consent.cache.f_2)
                        .b
                        .all
                        .filterKeys { it.startsWith(extra as String) }
                        .forEach { (key, value) -> builder.hasValue(key, value) }
                Unit
            }
            7 -> {
                // When the requested name equals the property's own name, the result is a list
                // holding just that property. Otherwise methods of that name are searched in the
                // scope held in extra.
                val accessorName = p1 as Name
                val property = target as PropertyDescriptorImpl
                if (property.name == accessorName) {
                    listOf(property)
                } else {
                    val scope = extra as JavaClassMemberScope
                    val found = JavaClassMemberScope.searchMethodsByName(scope, accessorName)
                    // Supertype matches come first in the combined list, followed by the scope's
                    // own methods.
                    JavaClassMemberScope.searchMethodsInSupertypes(scope, accessorName) + found
                }
            }
            // Resolves through the Java member scope path of resolveDescriptor.
            8 -> resolveDescriptor(p1 as Name)
            9 -> {
                val request = p1 as ClassRequest
                val scope = target as LazyJavaPackageScope
                // The class id joins the owning package fragment's name with the requested class
                // name.
                val classId = ClassId(scope.ownerFragment.fqName, request.className)
                var knownClass = request.foundClass
                val lookup: KotlinClassLookup?
                if (knownClass != null) {
                    val kotlinClassFinder = (extra as ResolverContext).components.kotlinClassFinder
                    val binaryName = knownClass.fqName().asString()
                    val loaded = ClassLoading.tryLoadClass(kotlinClassFinder.classLoader, binaryName)
                    if (loaded != null) {
                        val kotlinClass = ReflectKotlinClassFactory.create(loaded)
                        // If the loaded class cannot be turned into a Kotlin binary class by the
                        // factory, there is no lookup.
                        lookup = if (kotlinClass != null) KotlinClassLookup(kotlinClass) else null
                    } else {
                        lookup = null
                    }
                } else {
                    lookup = (extra as ResolverContext).components.kotlinClassFinder.findKotlinClass(classId)
                }
                val binaryClass = lookup?.binaryClass
                // This id is null whenever no binary class was found.
                val binaryClassId =
                        if (binaryClass != null) ReflectClassUtil.classId(binaryClass.klass) else null
                var result: Any? = null
                // Only top-level, non-local Kotlin classes are taken as they are; otherwise a Java class is looked up.
                if (binaryClassId == null || binaryClassId.relativeFqName.parent().isRoot() && !binaryClassId.isLocal) {
                    // Starts as not found, so having no binary class leads to the Java fallback.
                    var classLookup: LookupResult = LookupNotFound.INSTANCE
                    if (binaryClass != null) {
                        // Only CLASS-kind headers are deserialized. Any other kind is marked
                        // synthetic, which ends the branch with a null result.
                        if (binaryClass.classHeader.kind == KotlinClassKind.CLASS) {
                            val resolver = scope.context.components.deserializedResolver
                            // Without class data, or if deserialization gives null, the lookup
                            // stays not found and the Java fallback still runs.
                            val classData = resolver.readClassData(binaryClass)
                            val descriptor =
                                    if (classData == null) {
                                        null
                                    } else {
                                        resolver.components()
                                                .classDeserializer
                                                .deserializeClass(ReflectClassUtil.classId(binaryClass.klass), classData)
                                    }
                            if (descriptor != null) {
                                classLookup = LookupFound(descriptor)
                            }
                        } else {
                            classLookup = LookupSynthetic.INSTANCE
                        }
                    }
                    when (classLookup) {
                        is LookupFound -> result = classLookup.descriptor
                        is LookupSynthetic -> {}
                        is LookupNotFound -> {
                            // A class not supplied by the request is loaded by its JVM binary
                            // name, with nested segments joined by $. For example, package a.b and
                            // relative name Outer.Inner give a.b.Outer$Inner; in the root package
                            // the name is just Outer$Inner.
                            if (knownClass == null) {
                                val classFinder = (extra as ResolverContext).components.classFinder
                                val packageFqName = classId.packageFqName()
                                val relativeName = classId.relativeClassName().asString().replace('.', '$')
                                val binaryName =
                                        if (!packageFqName.isRoot()) packageFqName.asString() + "." + relativeName
                                        else relativeName
                                val loaded = ClassLoading.tryLoadClass(classFinder.classLoader, binaryName)
                                knownClass = if (loaded != null) ReflectJavaClass(loaded) else null
                            }
                            val resolvedClass = knownClass
                            if (resolvedClass != null) {
                                val classFqName = resolvedClass.fqName()
                                if (classFqName != null && !classFqName.isRoot()) {
                                    val parentFqName = classFqName.parent()
                                    val owner = scope.ownerFragment
                                    // A descriptor is made only when the class's parent name
                                    // equals the owning fragment's package. A class from another
                                    // package, or a nested class such as a.b.Outer.Inner, gives
                                    // null.
                                    if (parentFqName == owner.fqName) {
                                        val context = extra as ResolverContext
                                        result = LazyJavaClassDescriptor(context, owner, resolvedClass, null)
                                    }
                                }
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // Null unless one of the paths above produced a descriptor.
                result
            }
            10 -> {
                // Qualifiers stored for this position take priority. Otherwise the default array
                // in extra is indexed, and any position outside it, including a negative one,
                // gives TypeQualifiers.NONE. For example, with three defaults, position 3 gives
                // NONE.
                val position = (p1 as Number).toInt()
                val indexed = target as IndexedQualifiers?
                if (indexed != null) {
                    val byIndex = indexed.byIndex
                    if (byIndex != null) {
                        val qualifiers = byIndex[position]
                        if (qualifiers != null) {
                            // Returns straight out of invoke, skipping the default array.
                            return qualifiers
                        }
                    }
                }
                val defaults = extra as Array<TypeQualifiers>
                if (position >= 0 && position <= defaults.lastIndex) defaults[position] else TypeQualifiers.NONE
            }
            11 -> {
                // If not-null checking is on and the type can be made definitely not-null, the
                // branch returns null and expands no arguments.
                val typeAndQualifiers = p1 as TypeAndQualifiers
                val state = target as TypeEnhancementState
                val type = typeAndQualifiers.type
                if (state.checkNotNullTypes) {
                    val notNullType =
                            if (type != null) {
                                val typeSystem = extra as TypeSystemContext
                                val simpleType = typeSystem.asSimpleType(type)
                                if (simpleType != null) typeSystem.definitelyNotNull(simpleType) else null
                            } else {
                                null
                            }
                    if (notNullType != null) {
                        return null
                    }
                }
                // Otherwise each type parameter is paired with the type argument at the same
                // position. zip stops at the shorter list, so two parameters and one argument give
                // a single entry.
                var result: Any? = null
                if (type != null) {
                    val typeSystem = extra as TypeSystemContext
                    val constructor = typeSystem.typeConstructor(type)
                    if (constructor != null) {
                        val parameters = typeSystem.parameters(constructor)
                        if (parameters != null) {
                            result = parameters.zip(typeSystem.arguments(type)) { parameterMarker, projection ->
                                val qualifiers = typeAndQualifiers.qualifiers
                                // A star projection has no type, so it keeps the outer qualifiers
                                // unchanged and gets a null type. Any other argument gets
                                // qualifiers extracted from the outer ones together with the
                                // annotations on the argument type.
                                if (typeSystem.isStarProjection(projection)) {
                                    TypeAndQualifiers(null, qualifiers, parameterMarker)
                                } else {
                                    val argumentType = typeSystem.projectedType(projection)
                                    val extractor = state.context.components.qualifierResolver
                                    TypeAndQualifiers(
                                            argumentType,
                                            extractor.extract(qualifiers, argumentType.annotations),
                                            parameterMarker
                                    )
                                }
                            }
                        }
                    }
                }
                // Null when the type, its constructor or its parameters are missing.
                result
            }
            // Resolves enum entries from deserialized data through the non-8 path of
            // resolveDescriptor.
            12 -> resolveDescriptor(p1 as Name)
            13 -> {
                // For index 13 the cause is ignored, and the runnable in extra is removed from the
                // target dispatcher's handler.
                complete(p1 as Throwable?)
                Unit
            }
            14 -> {
                // For index 14 the cause is ignored, and extra is passed to the receiver in
                // target.
                complete(p1 as Throwable?)
                Unit
            }
            else -> {
                // Adds one element per enum value, named after the entry. Its descriptor has
                // object kind, no type parameters and the name serialName.entry; for example,
                // serial name Color and entry RED give Color.RED.
                val builder = p1 as DescriptorBuilder
                val values = (target as EnumSerializerBase).values
                val serialName = extra as String
                for (entry in values) {
                    val descriptor = SerialDescriptors.buildSerialDescriptor(
                            serialName + "." + entry.name,
                            ObjectKind.INSTANCE,
                            arrayOf<SerialDescriptor>(),
                            EmptyBuilderAction.INSTANCE
                    )
                    DescriptorBuilder.element(builder, entry.name, descriptor)
                }
                Unit
            }
        }
    }

    /**
     * Called by invoke indexes 0, 13 and 14. Any index other than 0 or 13 acts like 14 and hands
     * extra to the receiver in target.
     */
    fun complete(cause: Throwable?) {
        when (index) {
            0 -> {
                // A CancellationException cancels the future, any other Throwable fails it, and
                // null completes it with the Deferred's value.
                if (cause != null) {
                    if (cause is CancellationException) {
                        val completer = target as Completer
                        // attemptedSetting is set before the attempt, whether or not the future
                        // accepts the outcome.
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.cancel(true)) {
                            // The completer's tag, future and cancellation future are cleared only
                            // when the delegate accepts the outcome. When it reports false, they
                            // stay as they were.
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        val completer = target as Completer
                        completer.attemptedSetting = true
                        val future = completer.future
                        if (future != null && future.delegate.setException(cause)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    }
                } else {
                    val completer = target as Completer
                    // The value is read before attemptedSetting is set, so if getCompleted throws,
                    // the completer is left unchanged.
                    val value = (extra as Deferred).getCompleted()
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.set(value)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
            }
            13 -> (target as HandlerDispatcher)
                    .handler
                    .removeCallbacks(extra as Runnable)
            else -> (target as ValueReceiver).receive(extra)
        }
    }

    /**
     * Index 8 resolves classes nested in a Java class scope, and every other index resolves enum
     * entries of a deserialized class. Returns null when the name matches nothing.
     */
    fun resolveDescriptor(name: Name): ClassDescriptor? {
        var result: ClassDescriptor? = null
        when (index) {
            8 -> {
                val scope = target as JavaClassMemberScope
                // Inner class names are checked first, then generated names, then enum entries. A
                // name found in several of these resolves by the first match.
                val contains = name in scope.innerClassNames.invoke()
                val owner = scope.ownerDescriptor
                if (contains) {
                    val context = extra as ResolverContext
                    val classFinder = context.components.classFinder
                    // Requires the owner to have a class id; otherwise the !! throws.
                    val classId = DescriptorUtils.classIdOf(owner)!!
                    val nestedClassId = classId.createNestedClassId(name)
                    val packageFqName = nestedClassId.packageFqName()
                    // Nested segments are joined with $ to form the JVM binary name, the same way
                    // as in invoke index 9.
                    val relativeName = nestedClassId.relativeClassName().asString().replace('.', '$')
                    val binaryName =
                            if (!packageFqName.isRoot()) packageFqName.asString() + "." + relativeName
                            else relativeName
                    val loaded = ClassLoading.tryLoadClass(classFinder.classLoader, binaryName)
                    // A class that cannot be loaded gives no descriptor.
                    val javaClass = if (loaded != null) ReflectJavaClass(loaded) else null
                    if (javaClass != null) {
                        result = LazyJavaClassDescriptor(context, owner, javaClass, null)
                    }
                } else if (name in scope.generatedClassNames.invoke()) {
                    val context = extra as ResolverContext
                    // Synthetic parts append generated classes to this list. None gives null, one
                    // becomes the result, and two or more throw IllegalStateException listing
                    // them.
                    val generated = buildList<ClassDescriptor> {
                        context.components.syntheticParts.generateNestedClass(context, owner, name, this)
                    }
                    val size = generated.size
                    if (size != 0) {
                        if (size != 1) {
                            throw IllegalStateException("Multiple classes with same name are generated: $generated")
                        }
                        result = generated.single()
                    }
                } else {
                    // Only names present in the enum entry map produce a descriptor. Its
                    // annotations are resolved from the entry, and its source comes from the
                    // source factory.
                    val enumEntry = scope.enumEntries.invoke()[name]
                    if (enumEntry != null) {
                        val context = extra as ResolverContext
                        val storageManager = context.storageManager()
                        val entryLambda = ScopeLambda(scope, 2)
                        val lazyValue = LazyValue(storageManager, entryLambda)
                        result = EntryClassDescriptor.create(
                                context.storageManager(),
                                scope.ownerDescriptor,
                                name,
                                lazyValue,
                                AnnotationResolver.resolveAnnotations(context, enumEntry),
                                context.components.sourceFactory.source(enumEntry)
                        )
                    }
                }
            }
            else -> {
                val entries = target as EnumEntries
                // Only names with an entry proto produce a descriptor. Its annotations are
                // deserialized lazily from the class and the entry proto, and its source is NONE.
                val entryProto = entries.entryProtos[name]
                if (entryProto != null) {
                    val classDescriptor = extra as DeserializedClassDescriptor
                    result = EntryClassDescriptor.create(
                            classDescriptor.context.storage(),
                            classDescriptor,
                            name,
                            entries.memberNames,
                            DeserializedAnnotations(
                                    classDescriptor.context.storage(),
                                    AnnotationsLambda(19, classDescriptor, entryProto)
                            ),
                            SourceElement.NONE
                    )
                }
            }
        }
        // Null when no branch above produced a descriptor.
        return result
    }
}
