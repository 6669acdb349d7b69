/*
 * Bundles unrelated helpers that share three untyped slots, owner, state and extra, whose meaning
 * is fixed by the constructor that ran and recorded in kind. The slots can hold a file with its
 * ".new" and ".bak" siblings, a child callback with a ChildBucket and hidden-view list, a
 * view-model store with its factory and extras, a styled TypedArray with its context, preferences
 * with resources, or a measuring scratch object with a container. Each method casts the slots to
 * the types its constructor stored, so calling it on a holder built by another constructor ends in
 * a ClassCastException. The child-view methods keep the bucket, the hidden list and the
 * RecyclerView's children in step: addPageView and attachView insert into the bucket and may hide
 * the view, detachView removes from it, and mapToChildIndex translates through it. A holder from
 * obtainAttributes owns its TypedArray until recycleAttributes is called.
 */
package app.helper

import app.dispatch.ResourceLoader

import compat.ViewAccessibility

import openwith.input.ContentInfo

import widget.ChildBucket
import widget.ItemLayoutParams
import widget.ItemStyle

import list.ChildCallback

import pager.PageAttachListener

import resolve.ResolveCallback
import resolve.ResolveRequest
import resolve.ResolveResult

import host.ActivityHolder

import support.SupportUtils

import theme.ThemeDelegate
import appdelegate.DelegateImpl
import theme.TwilightInfo

import settings.NightMode

import ui.DrawableManager
import ui.FontCallback

import res.ResourceUtils

import styles.Styleables

import constraint.Widget
import constraint.WidgetContainer

import measuring.Measure

import solver.Measurer

import viewmodel.EmptyExtras
import viewmodel.Extras
import viewmodel.MutableExtras

import logging.Logger

import android.app.Activity
import android.content.ClipDescription
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ResolveInfo
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.LegacySavedStateHandleController
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.datepicker.MaterialCalendar
import com.tasomaniac.openwith.R
import com.tasomaniac.openwith.resolver.ResolverActivity

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shared holder whose three slots are used differently depending on [kind].
 */
class UtilityHolder : ContentInfo, ResolveCallback {

    // [kind] tells which role owner, state and extra play.
    @JvmField
    var kind: Int
    @JvmField
    val owner: Any?
    @JvmField
    val state: Any?
    @JvmField
    var extra: Any? = null


    /**
     * General constructor: the caller picks kind and must fill the slots with the types that the
     * methods for that kind cast to.
     */
    constructor(
        owner: Any?,
        state: Any?,
        extra: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.owner = owner
        this.state = state
        this.extra = extra
    }

    /**
     * Same as the four-slot constructor, with the first three arguments taken in the order extra,
     * owner, state; flag is ignored.
     */
    constructor(
        extra: Any?,
        owner: Any?,
        state: Any?,
        kind: Int,
        @Suppress("UNUSED_PARAMETER") flag: Boolean,
    ) : this(owner, state, extra, kind)


    /**
     * Kind 8 reads the calendar style attributes and keeps the item styles at attribute indices 1,
     * 8 and 9 in extra, owner and state. The TypedArray is recycled at the end, so every index has
     * to be read before that call.
     */
    constructor(
        context: Context,
    ) {
        kind = 8
        val ta = context.obtainStyledAttributes(
            ResourceUtils.resolveStyle(
                context,
                2130969161,
                MaterialCalendar::class.java.canonicalName,
            ),
            Styleables.calendarStyle,
        )

        ItemStyle.create(
            context,
            ta.getResourceId(3, 0)
        )

        extra = ItemStyle.create(
            context,
            ta.getResourceId(1, 0),
        )

        ItemStyle.create(
            context,
            ta.getResourceId(2, 0),
        )

        ItemStyle.create(
            context,
            ta.getResourceId(4, 0)
        )

        val colors =
            SupportUtils.colorStateListOf(context, ta, 6)

        owner = ItemStyle.create(
            context,
            ta.getResourceId(8, 0),
        )

        ItemStyle.create(
            context,
            ta.getResourceId(7, 0),
        )

        state = ItemStyle.create(
            context,
            ta.getResourceId(9, 0),
        )

        Paint()
            .setColor(colors.defaultColor)
        ta.recycle()
    }

    /**
     * Kind 10 takes the preference key from a string resource held in extra, and keeps resources
     * in state so getNightMode can read each mode's title.
     */
    constructor(prefs: SharedPreferences, resources: Resources) {
        kind = 10
        owner = prefs
        state = resources
        extra = resources.getString(2131689643)
    }

    /**
     * Kind 5: getViewModel wraps these extras in a MutableExtras and adds the key before each
     * creation.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: Extras) {
        kind = 5
        owner = store
        state = factory
        extra = extras
    }

    /**
     * Kind 3: the bucket tracks marked child positions and the list holds hidden views; both start
     * empty.
     */
    constructor(callback: ChildCallback) {
        kind = 3
        owner = callback
        state = ChildBucket()
        extra = ArrayList<Any?>()
    }

    constructor(runnable: Runnable) {
        kind = 1
        state = CopyOnWriteArrayList<Any?>()
        extra = HashMap<Any?, Any?>()
        owner = runnable
    }

    /**
     * EmptyExtras.INSTANCE is used when the caller has no creation extras.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) : this(store, factory, EmptyExtras.INSTANCE)

    /**
     * Kind 0: for a file such as data.xml, state is data.xml.new and extra is data.xml.bak, both
     * in the same directory.
     */
    constructor(file: File) {
        kind = 0
        owner = file
        state = File(file.path + ".new")
        extra = File(file.path + ".bak")
    }

    /**
     * Kind 11: extra starts null and is filled later by getFont with a TypedValue that is then
     * reused.
     */
    constructor(context: Context, attrs: TypedArray) {
        kind = 11
        owner = context
        state = attrs
    }

    constructor(context: Context, locationManager: LocationManager) {
        kind = 9
        extra = TwilightInfo()
        owner = context
        state = locationManager
    }

    /**
     * Kind 12: state is a single Measure reused by every measureChild call, and extra is the
     * container that measureWithPadding lays out.
     */
    constructor(container: WidgetContainer) {
        kind = 12
        owner = ArrayList<Any?>()
        state = Measure()
        extra = container
    }

    companion object {
        @JvmField
        var instance: UtilityHolder? = null

        @JvmStatic
        fun mapActivityInfos(list: ArrayList<*>): ArrayList<Any?> {
            // Presized to the input; order is kept, and each element must be a ResolveInfo or the
            // cast throws.
            val result = ArrayList<Any?>(list.size)
            for (item in list) {
                val activityInfo = (item as ResolveInfo).activityInfo
                result.add(SupportUtils.componentOf(activityInfo))
            }
            return result
        }

        /**
         * Wraps the styled attributes in a kind-11 holder; the caller must call recycleAttributes
         * when finished with it.
         */
        @JvmStatic
        fun obtainAttributes(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): UtilityHolder =
            UtilityHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))

        /**
         * Neither failure throws. A directory in the way is deleted first if possible, and a
         * failed rename is only logged, so callers get no signal whether the move happened.
         */
        @JvmStatic
        fun renameFile(file: File, target: File) {
            if (target.isDirectory && !target.delete()) {
                Log.e("AtomicFile", "Failed to delete file which is a directory $target")
            }
            if (!file.renameTo(target)) {
                Log.e("AtomicFile", "Failed to rename $file to $target")
            }
        }
    }

    // ─── Atomic file ───────────────────────
    @Throws(IOException::class)
    fun openWrite(): FileOutputStream {
        // Writes go to the .new file, not the base file. If a .bak file exists, it is first moved
        // back over the base file, so a leftover backup replaces the base before a new write
        // begins.
        val current = state as File
        val backup = extra as File
        if (backup.exists()) renameFile(backup, owner as File)

        // The first open fails when the parent directory is missing. The directory is then created
        // and the open is retried once; if mkdirs returns false, an IOException is thrown instead.
        try { return FileOutputStream(current) }
        catch(ignored: FileNotFoundException) {
            if (!current.parentFile!!.mkdirs()) throw IOException("Failed to create directory for $current")
        }
        // A second failure is wrapped in an IOException that keeps the original cause.
        try { return FileOutputStream(current) }
        catch(e: FileNotFoundException) { throw IOException("Failed to create new file $current", e) }
    }

    // ─── Content info ──────────────────
    override fun getDescription(): ClipDescription = state as ClipDescription

    // ─── Night mode ──────────────────
    fun applyDefaultNightMode() {
        // Only -1 to 3 are accepted. For example, a stored mode of 2 that differs from the current
        // global value replaces it and is pushed to every live delegate, while an unchanged value
        // does nothing.
        val newValue = getNightMode().mode
        if (newValue == -1 || newValue == 0 || newValue == 1 || newValue == 2 || newValue == 3) {
            if (ThemeDelegate.nightMode != newValue) {
                ThemeDelegate.nightMode = newValue
                // The shared lock is held while the delegate list is walked. References whose
                // delegate has been collected return null and are skipped.
                synchronized(ThemeDelegate.lock) {
                    val iterator = ThemeDelegate.delegates.iterator()
                    while (iterator.hasNext()) {
                        val delegate = (iterator.next() as WeakReference<*>).get() as ThemeDelegate?
                        if (delegate != null) {
                            (delegate as DelegateImpl).applyNightMode(true)
                        }
                    }
                }
            }
        } else {
            Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode")
        }
    }

    /**
     * Matches the stored string against each mode's title resource and returns the first equal one
     * in values() order. A missing key gives null, which matches no title, so the default applies:
     * SYSTEM on API 28 and later, OFF below.
     */
    fun getNightMode(): NightMode {
        val prefs = owner as SharedPreferences
        val key = extra as String
        val stored = prefs.getString(key, null)
        for (mode in NightMode.values()) {
            val title = (state as Resources).getString(mode.titleRes)
            if (title == stored) return mode
        }
        return if (Build.VERSION.SDK_INT >= 28) NightMode.SYSTEM else NightMode.OFF
    }

    // ─── Hidden children ──────────────────
    fun detachHiddenView(view: View) {
        // Returns at once unless the view is in the hidden list, so a second call for the same
        // view changes nothing.
        if (!(extra as ArrayList<View?>).remove(view)) return

        val root = owner as ChildCallback
        val holder = RecyclerView.getChildViewHolderInt(view)
        if (holder != null) {
            // Restores the accessibility importance saved by hideView. While the RecyclerView is
            // computing layout, the change is queued through pendingImportance and the pending
            // list instead of being applied directly.
            val oldState = holder.savedImportance
            val parent = root.recyclerView
            if (parent.isComputingLayout()) {
                holder.pendingImportance = oldState
                parent.mPendingAccessibilityImportanceChange.add(holder)
            } else {
                ViewAccessibility.setImportantForAccessibility(holder.itemView, oldState)
            }

            holder.savedImportance = 0
        }
    }

    /**
     * These three getters read slots set by the general constructor: owner and extra must hold Uri
     * values and state a ClipDescription.
     */
    override fun getUri(): Uri = extra as Uri

    override fun getDataUri(): Uri = owner as Uri

    override fun getWrappedInfo(): Any? = null

    override fun onReset() { }

    override fun onResolved(result: ResolveResult) {
        val host = owner as ResolverActivity
        val request = extra as ResolveRequest

        // The result counts as empty only when there are no items and no preferred entry; zero
        // items plus a preferred entry counts as 1 and is shown.
        val isEmpty = result.items.size + (if (result.preferred != null) 1 else 0) == 0
        if (isEmpty) {
            // The intent's data string is logged and a toast is shown. The activity in state is
            // then finished unless it is already finishing, and the method returns before any
            // result is shown.
            Logger.log(arrayOf<Any?>(request.source.intent.dataString))
            Toast.makeText(host, 2131689542, Toast.LENGTH_LONG).show()
            val activity: Activity = (state as ActivityHolder).activity
            if (!activity.isFinishing) {
                activity.finish()
            }
            return
        }

        // The title is set after showResult, so it overwrites whatever text chooser_title held at
        // that point.
        host.showResult(result)
        val newTitle = request.context.getString(2131689506)
        val toptitle = host.findViewById<TextView>(R.id.chooser_title)
        toptitle.text = newTitle
    }

    // ─── View models ──────────────────
    fun <T : ViewModel> getViewModel(key: String, modelClass: Class<T>): ViewModel {
        val store = owner as ViewModelStore
        val viewModel = store.mMap.get(key) as ViewModel?
        val factory = state as ViewModelProvider.Factory
        // A stored instance of the requested class is returned as is, and isInstance is false for
        // null, so a missing key falls through to creation. When the factory is a
        // SavedStateViewModelFactory with a lifecycle, the saved-state handle is attached before
        // returning.
        if (modelClass.isInstance(viewModel)) {
            val savedStateFactory = factory as? SavedStateViewModelFactory
            if (savedStateFactory != null) {
                val lifecycle = savedStateFactory.lifecycle
                if (lifecycle != null) {
                    LegacySavedStateHandleController.attachHandleIfNeeded(viewModel!!, savedStateFactory.savedStateRegistry, lifecycle)
                }
            }
            if (viewModel == null) {
                throw NullPointerException("null cannot be cast to non-null type T of androidx.lifecycle.ViewModelProvider.get")
            }
            return viewModel
        }
        // The key is added under VIEW_MODEL_KEY so the factory can read which entry it is
        // creating.
        val extras = MutableExtras(extra as Extras)
        extras.map.put(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, key)
        // A factory that doesn't implement the two-argument create raises AbstractMethodError, and
        // the one-argument create is used instead.
        val created: ViewModel = try {
            factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            factory.create(modelClass)
        }
        // An instance previously stored under the same key is replaced, and onCleared() is called
        // on it.
        val previous = store.mMap.put(key, created) as ViewModel?
        previous?.onCleared()
        return created
    }

    // ─── Styled attributes ──────────────────
    fun getColorStateList(id: Int): ColorStateList? {
        // A resource reference is resolved through ResourceUtils. If that gives null, or the
        // attribute holds an inline value with no resource id, the TypedArray's own
        // getColorStateList is used.
        val ta = state as TypedArray
        if (ta.hasValue(id)) {
            val resId = ta.getResourceId(id, 0)
            if (resId != 0) {
                val csl = ResourceUtils.getColorStateList(owner as Context, resId)
                if (csl != null) return csl
            }
        }
        return ta.getColorStateList(id)
    }

    /**
     * Unlike getColorStateList, a non-zero resource id returns the ResourceUtils result even when
     * it is null. Only attributes without a resource id fall back to the TypedArray.
     */
    fun getDrawableAttr(id: Int): Drawable? {
        val ta = state as TypedArray
        if (ta.hasValue(id)) {
            val resId = ta.getResourceId(id, 0)
            if (resId != 0) {
                return ResourceUtils.getDrawable(owner as Context, resId)
            }
        }
        return ta.getDrawable(id)
    }

    /**
     * Returns null for a missing attribute or an inline value without a resource id. Lookups go
     * through the shared DrawableManager and are synchronized on it.
     */
    fun getCachedDrawable(id: Int): Drawable? {
        val ta = state as TypedArray
        if (!ta.hasValue(id)) return null
        val resId = ta.getResourceId(id, 0)
        if (resId == 0) return null
        val cache = DrawableManager.get()
        val ctx = owner as Context
        synchronized(cache) {
            return cache.resourceManager.getDrawable(ctx, resId, true)
        }
    }

    /**
     * The TypedValue is created on the first call and kept in extra, so later calls reuse it. A
     * zero resource id or a restricted context gives null without loading anything.
     */
    fun getFont(id: Int, style: Int, callback: FontCallback?): Typeface? {
        val resId = (state as TypedArray).getResourceId(id, 0)
        if (resId != 0) {
            if (extra == null) {
                extra = TypedValue()
            }
            val value = extra as TypedValue
            val ctx = owner as Context
            if (!ctx.isRestricted) {
                return ResourceLoader.loadFont(ctx, resId, value, style, callback, true)
            }
        }
        return null
    }

    // ─── Child views ──────────────────
    fun addPageView(view: View, index: Int, immediately: Boolean) {
        val root = owner as ChildCallback
        val container = root.recyclerView
        // A negative index appends after the last real child. Any other index skips hidden
        // children and is translated by mapToChildIndex.
        val mappedIndex = if (index < 0) container.childCount else mapToChildIndex(index)

        (state as ChildBucket).insert(mappedIndex, immediately)
        // The bucket is updated before the view is added. When immediately is true, the view also
        // goes into the hidden list with its accessibility importance saved.
        if (immediately) hideView(view)
        container.addView(view, mappedIndex)

        val holder = RecyclerView.getChildViewHolderInt(view)
        val adapter = container.mAdapter
        if (adapter != null && holder != null) {
            adapter.onViewAttached(holder)
        }

        // Each attach listener triggers a check that the page's layout params are match_parent
        // (-1) for both width and height, throwing IllegalStateException otherwise. With no
        // listeners, nothing is checked.
        val listeners = container.mOnChildAttachStateListeners
        if (listeners != null) {
            for (idx in listeners.size - 1 downTo 0) {
                listeners[idx] as PageAttachListener
                val params = view.layoutParams as ItemLayoutParams
                check(!(params.width != -1 || params.height != -1)) { "Pages must fill the whole ViewPager2 (use match_parent)" }
            }
        }
    }

    fun attachView(view: View, index: Int, lp: ViewGroup.LayoutParams, immediately: Boolean) {
        val root = owner as ChildCallback
        val container = root.recyclerView
        val mappedIndex = if (index < 0) container.childCount else mapToChildIndex(index)

        (state as ChildBucket).insert(mappedIndex, immediately)
        if (immediately) hideView(view)

        val holder = RecyclerView.getChildViewHolderInt(view)
        if (holder != null) {
            // Attaching a child whose holder is neither detached nor ignored throws. Otherwise bit
            // 256, the flag that detachView sets, is cleared with the mask -257 before the view is
            // reattached at the mapped index.
            if (!holder.isDetached() && !holder.isIgnored()) {
                val host = container.exceptionLabel()
                throw IllegalArgumentException("Called attach on a child which is not detached: $holder$host")
            }

            holder.flags = holder.flags and -257
        }

        RecyclerView.attachViewToParent(container, view, mappedIndex, lp)
    }

    fun detachView(index: Int) {
        // The index is mapped and the bucket slot removed before the child is looked up. The child
        // is still in the container then, because the detach from the parent happens last.
        val mappedIndex = mapToChildIndex(index)
        (state as ChildBucket).remove(mappedIndex)

        val root = owner as ChildCallback
        val container = root.recyclerView
        val child = container.getChildAt(mappedIndex)

        if (child != null) {
            val holder = RecyclerView.getChildViewHolderInt(child)
            // A holder that is already detached and not ignored throws; otherwise bit 256 marks it
            // as detached, which attachView later requires and clears.
            if (holder != null) {
                if (holder.isDetached() && !holder.isIgnored()) {
                    val host = container.exceptionLabel()
                    throw IllegalArgumentException("called detach on an already detached child $holder$host")
                }
                holder.addFlags(256)
            }
        }

        RecyclerView.detachViewFromParent(container, mappedIndex)
    }

    fun hideView(child: View) {
        val hiddenList = extra as ArrayList<View?>
        hiddenList.add(child)
        val root = owner as ChildCallback
        // Saves the importance to restore later, preferring a pending value (anything but -1) over
        // the view's current one, so a queued change isn't lost. The view is then set to 4, either
        // directly or, during layout computation, through the pending queue as in
        // detachHiddenView.
        val holder = RecyclerView.getChildViewHolderInt(child)
        if (holder != null) {
            holder.savedImportance = if (holder.pendingImportance != -1) holder.pendingImportance else {
                ViewAccessibility.getImportantForAccessibility(holder.itemView)
            }

            val parent = root.recyclerView
            if (!parent.isComputingLayout()) {
                ViewAccessibility.setImportantForAccessibility(holder.itemView, 4)
            } else {
                holder.pendingImportance = 4
                parent.mPendingAccessibilityImportanceChange.add(holder)
            }
        }
    }


    fun getPageView(index: Int): View? {
        // Takes an index that skips hidden children; for a negative or out-of-range index,
        // mapToChildIndex gives -1 and that is what the lookup receives.
        val mappedIndex = mapToChildIndex(index)
        return (owner as ChildCallback).recyclerView.getChildAt(mappedIndex)
    }

    /**
     * Computed as all real children minus the views in the hidden list, so 5 children with 2
     * hidden gives 3.
     */
    fun getHiddenCount(): Int = (owner as ChildCallback).recyclerView.childCount - (extra as ArrayList<View?>).size

    // Translates an index that skips hidden children into a real child index.
    fun mapToChildIndex(index: Int): Int {
        if (index < 0) return -1
        val root = owner as ChildCallback
        val container = root.recyclerView
        val childCount = container.childCount
        // Starting at child = index, each pass compares index with the count of unmarked children
        // below child, taking countBefore(child) as the marked ones, and jumps ahead by the
        // difference. Example: 5 children, only child 1 marked, index 2: child 2 gives 2-(2-1)=1,
        // child 3 gives 2-(3-1)=0, child 3 isn't marked, so 3 is returned.
        var child = index
        while (child < childCount) {
            val holderState = state as ChildBucket
            val modifiedIndex = index - (child - holderState.countBefore(child))
            if (modifiedIndex == 0) {
                // Marked children at the found position are stepped over, so the result is the
                // next unmarked child.
                while (holderState.isSet(child)) { child++ }
                return child
            }
            child += modifiedIndex
        }
        // Reached when the index lies past the last unmarked child.
        return -1
    }

    /**
     * Raw index and count, hidden children included, unlike getPageView and mapToChildIndex.
     */
    fun getChildView(child: Int): View? {
        val root = owner as ChildCallback
        return root.recyclerView.getChildAt(child)
    }

    fun getChildCount(): Int {
        val root = owner as ChildCallback
        return root.recyclerView.childCount
    }

    /**
     * For kind 3, shows the bucket and the size of the hidden list; every other kind uses the
     * default text.
     */
    override fun toString(): String = when (kind) {
        3 -> (state as ChildBucket).toString() + ", hidden list:" + (extra as ArrayList<*>).size
        else -> super.toString()
    }

    // ─── Widget measuring ──────────
    fun measureChild(layout: Measurer, child: Widget, childBroken: Boolean): Boolean {
        // The widget's current behaviors and size are copied into the shared Measure, with
        // measuredNeedsSolverPass cleared and useCurrentDimensions taken from childBroken.
        val mSymbolResult = state as Measure
        mSymbolResult.horizontalBehavior = child.dimensionBehaviors[0]
        mSymbolResult.verticalBehavior = child.dimensionBehaviors[1]
        mSymbolResult.horizontalDimension = child.width
        mSymbolResult.verticalDimension = child.height
        mSymbolResult.measuredNeedsSolverPass = false
        mSymbolResult.useCurrentDimensions = childBroken
        val isHorizontalInfinity = mSymbolResult.horizontalBehavior == 3
        val isVerticalInfinity  = mSymbolResult.verticalBehavior == 3
        // On each axis separately, a behavior of 3 with a positive dimension ratio and a
        // matchConstraintDefaults entry of 4 is passed to the measurer as 1 instead.
        val hasHorizontalWeight = isHorizontalInfinity && child.dimensionRatio > 0f
        val hasVerticalWeight = isVerticalInfinity && child.dimensionRatio > 0f
        val l2 = child.matchConstraintDefaults
        if (hasHorizontalWeight && l2[0] == 4) {
            mSymbolResult.horizontalBehavior = 1
        }
        if (hasVerticalWeight && l2[1] == 4) {
            mSymbolResult.verticalBehavior = 1
        }
        // The measured size and baseline are then copied back to the widget; hasBaseline ends up
        // true only when the measured baseline is above 0.
        layout.measure(child, mSymbolResult)
        child.setWidth(mSymbolResult.measuredWidth)
        child.setHeight(mSymbolResult.measuredHeight)
        child.hasBaseline = mSymbolResult.measuredHasBaseline
        child.baselineDistance = mSymbolResult.measuredBaseline
        child.hasBaseline = mSymbolResult.measuredBaseline > 0
        // Reset so the next call starts from childBroken alone. The returned flag tells the caller
        // whether the measurer asked for a solver pass.
        mSymbolResult.useCurrentDimensions = false
        return mSymbolResult.measuredNeedsSolverPass
    }

    /**
     * The minimum sizes are zeroed while size and mode are written as width and height, then
     * restored with negatives raised to 0. Layout runs on the container held in extra, which need
     * not be box.
     */
    fun measureWithPadding(box: WidgetContainer, size: Int, mode: Int) {
        val w = box.minWidth
        val h = box.minHeight
        box.minWidth = 0
        box.minHeight = 0
        box.setWidth(size)
        box.setHeight(mode)
        box.minWidth = if (w < 0) 0 else w
        box.minHeight = if (h < 0) 0 else h
        (extra as WidgetContainer).layout()
    }

    /**
     * Call this once, after the last attribute getter, since all of them read from this
     * TypedArray.
     */
    fun recycleAttributes() { (state as TypedArray).recycle() }


}
