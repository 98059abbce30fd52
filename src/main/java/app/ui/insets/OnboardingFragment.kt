/*
 * Plays a bundled raw video on a loop behind the onboarding toolbar and forwards view-model events
 * to onEvent. The player is created lazily, bound to the PlayerView in onViewCreated, and paused
 * and resumed with the fragment. It is unbound in onDestroyView and released in onDestroy.
 * onAttachContext must assign the lateinit vmFactory before viewModel is first read.
 */
package app.ui.insets

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.di.BleCallbackAdapter
import app.util.appComponent
import app.util.setLightStatusBar as setTabBarVisible
import app.fragment.flow.BaseBindingFragment
import app.navigation.factory.LazyProperty
import app.onboarding.di.DefaultCreator
import app.player.ui.PlayerClickRouter
import app.view.applyInsets
import app.view.applyMarginInsets
import app.viewmodel.ViewModelFactory
import com.google.common.collect.ImmutableMap
import com.renralix.R
import com.renralix.databinding.FragmentOnboardingBinding
import com.renralix.presentation.screen.root.navigation.RootNavigator

class OnboardingFragment :
    BaseBindingFragment<FragmentOnboardingBinding>(
        R.layout.fragment_onboarding,
        FragmentOnboardingBinding::bind
    ) {

    lateinit var vmFactory: ViewModelFactory

    /**
     * The lambda defers reading vmFactory until viewModel is first accessed.
     */
    private val viewModel: DefaultViewModel by viewModels {
        vmFactory
    }

    val rootNavigator by LazyProperty(
        { ProfileNavigatorFactory(this) },
        RootNavigator::class
    )

    /**
     * Built the first time any lifecycle method reads it; requireContext throws if the fragment is
     * detached at that moment.
     */
    private val player: Player by lazy {
        ExoPlayer.Builder(requireContext()).build()
    }

    /**
     * Only a playing player is paused, so a paused or idle one is left alone.
     */
    override fun onPause() {
        super.onPause()
        if (player.isPlaying) {
            player.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // play() only sets playWhenReady, so calling it before the player is prepared does no
        // harm.
        if (!player.isPlaying) {
            player.play()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel()
        binding.toolbar.applyInsets(ButtonInsetsApplier.INSTANCE)
        binding.playerView.applyMarginInsets(ListInsetsApplier.INSTANCE)
        binding.toolbar.setNavigationOnClickListener(PlayerClickRouter(10, this))
        binding.playerView.player = player
        binding.playerView.z = 0f
        // Media item for embedded raw resource video
        val uri = Uri.parse("android.resource://" + requireContext().packageName + "/" + R.raw.job_demo1)
        val mediaItem = MediaItem.Builder().setUri(uri).build()

        player.setMediaItem(mediaItem)
        // REPEAT_MODE_ALL with a single item replays that video over and over.
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.prepare()
        // Playback begins on its own once prepare finishes loading the item.
        player.playWhenReady = true
        player.addListener(PlayerFadeListener(this))
    }

    override fun onAttachContext(context: Context) {
        // The onboarding graph takes no dependencies from the app component
        appComponent()
        // The single-entry map means this factory can create DefaultViewModel only.
        vmFactory = ViewModelFactory(
            ImmutableMap.of(DefaultViewModel::class.java, DefaultCreator(BleCallbackAdapter())),
        )
    }

    private fun observeViewModel() {
        collectQueueWhenStarted(viewModel.eventChannel, ::onEvent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTabBarVisible(true)
    }

    override fun onDestroyView() {
        // Unbinds the player from the view being torn down, while the player lives on so a
        // recreated view can bind it again.
        binding.playerView.player = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // After release the lazy player cannot be rebuilt, so it must not be read again once this
        // runs.
        super.onDestroy()
        // Frees the player's decoders together with the fragment that owns them.
        player.release()
    }

    companion object {
        /**
         * Read, and not used, by the player listener.
         */
        const val defaultIndex = 0
    }
}
