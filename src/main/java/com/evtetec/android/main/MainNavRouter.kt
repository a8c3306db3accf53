/*
 * Keeps screens as fragments inside one container and hides and shows them instead of replacing
 * them. localStack tracks their order as fragment/tag pairs, and its last entry is the top screen.
 * navigateTo hides whatever is visible, then either adds a new tag or moves an existing one to the
 * top and shows its stored fragment. onBackPressed pops the top, removes its fragment and shows
 * the new top. getItemIdByScreenKey maps tags to menu item ids.
 */
package com.evtetec.android.main

import android.util.Log
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evtetec.android.R
import com.evtetec.android.main.hotels.HotelsFragment
import com.evtetec.android.refactor.presentation.profile.ProfileContainerFragment
import com.evtetec.android.refactor.presentation.search.avia.SearchAviaFragment
import java.util.LinkedList

class MainNavRouter(
    private val containerId: Int,
    private val fragmentManager: FragmentManager
) {

    /**
     * Tags stay unique here because navigateTo adds a pair only when its tag is absent.
     */
    private val localStack: LinkedList<Pair<Fragment, String>> =
        LinkedList()
    private val TAG = "MainNavRouter"

    fun navigateTo(screen: Pair<Fragment, String>) {

        Log.d(TAG, "navigateTo: 0")

        hidePreviousScreen() // hide

        Log.d(TAG, "navigateTo: 1")

        // Matching is by tag only, so for a known tag the passed fragment is ignored and the
        // stored one is shown. Example: with stack [avia, hotels], navigateTo(avia) hides hotels,
        // reorders the stack to [hotels, avia] and shows the original avia fragment.
        if (!isStackContains(screen)) {
            Log.d(TAG, "navigateTo: 2")
            addScreen(screen) // add
            Log.d(TAG, "navigateTo: 3")
        } else {
            Log.d(TAG, "navigateTo: 4")
            reAddToBackStack(screen.second) // move to top
            Log.d(TAG, "navigateTo: 5")
            val existingScreen =
                getScreenByTag(screen.second) // scrap on top
            if (existingScreen != null) {

                Log.d(TAG, "navigateTo: 6")

                showFragment(existingScreen.first) // show

                Log.d(TAG, "navigateTo: 7")

            }

            Log.d(TAG, "navigateTo: 8")
        }

        Log.d(TAG, "navigateTo: 9")
    }

    fun removeScreenIfExists(screenTag: String) {
        val existingScreen = getScreenByTag(screenTag)
        if (existingScreen != null) {
            removeScreen(screenTag)
        }
    }

    /**
     * Returns null without changes when one screen remains. Otherwise, from [hotels, avia] it
     * removes the avia fragment, shows hotels and returns R.id.action_hotels.
     */
    fun onBackPressed(): Int? {
        if (localStack.size == 1) return null
        removeView(localStack.removeLast().second)
        val itemId = getItemIdByScreenKey(screenKey = localStack.last().second)
        showFragment(localStack.last().first)
        return itemId
    }

    fun getLastScreen(): Fragment {
        return localStack.last().first
    }

    /**
     * Uses the tag of the first visible fragment in the manager. The result is false when none is
     * visible or its tag has no item id.
     */
    fun isCurrentItem(@IdRes itemId: Int): Boolean {
        val fragment = getCurrentVisibleFragment()
        val screenKey = fragment?.tag
        val fragmentItemId = getItemIdByScreenKey(screenKey)
        return fragmentItemId != null && itemId == fragmentItemId
    }

    private fun hidePreviousScreen() {
        val screen = getCurrentVisibleFragment()
        if (screen != null) {
            hideFragment(screen)
        }
    }

    private fun isStackContains(newScreen: Pair<Fragment, String>): Boolean {
        for (screen in localStack) {
            if (screen.second == newScreen.second) return true
        }
        return false
    }

    private fun reAddToBackStack(screenTag: String) {
        val screen = removeFromStackByTag(screenTag)
        if (screen != null) {
            localStack.add(screen)
        }
    }

    /**
     * Each transaction commits immediately and allows state loss, so the next step sees the change
     * even after state was saved.
     */
    private fun showFragment(fragment: Fragment) {
        fragmentManager.beginTransaction()
            .show(fragment)
            .commitNowAllowingStateLoss()
    }

    private fun hideFragment(fragment: Fragment) {
        fragmentManager.beginTransaction()
            .hide(fragment)
            .commitNowAllowingStateLoss()
    }

    private fun getScreenByTag(screenTag: String): Pair<Fragment, String>? {
        for (screen in localStack) {
            if (screen.second == screenTag) return screen
        }
        return null
    }

    private fun addScreen(screen: Pair<Fragment, String>) {
        localStack.add(screen)
        fragmentManager.beginTransaction()
            .add(containerId, screen.first, screen.second)
            .commitNowAllowingStateLoss()
    }

    private fun removeScreen(screenTag: String) {
        removeFromStackByTag(screenTag)
        removeView(screenTag)
    }

    /**
     * Keeps the last pair with the tag and removes it from the stack. Returns null when the tag is
     * absent.
     */
    private fun removeFromStackByTag(screenTag: String): Pair<Fragment, String>? {
        var existingScreen: Pair<Fragment, String>? = null
        for (screen in localStack) {
            if (screen.second == screenTag) {
                existingScreen = screen
            }
        }
        if (existingScreen != null) {
            localStack.remove(existingScreen)
        }
        return existingScreen
    }

    private fun removeView(screenTag: String) {
        val screen = fragmentManager.findFragmentByTag(screenTag)
        if (screen != null) {
            fragmentManager.beginTransaction()
                .remove(screen)
                .commitNowAllowingStateLoss()
        }
    }

    /**
     * Picks the first visible fragment in the manager's list, not the stack top.
     */
    private fun getCurrentVisibleFragment(): Fragment? {
        for (fragment in fragmentManager.fragments) {
            if (fragment.isVisible) return fragment
        }
        return null
    }

    @IdRes
    private fun getItemIdByScreenKey(screenKey: String?): Int? {
        // Only these three tags have item ids. Any other tag, or null, gives null.
        return when (screenKey) {
            SearchAviaFragment.TAG -> R.id.action_avia
            HotelsFragment.TAG -> R.id.action_hotels
            ProfileContainerFragment.TAG -> R.id.action_my_awad
            else -> null
        }
    }

}
