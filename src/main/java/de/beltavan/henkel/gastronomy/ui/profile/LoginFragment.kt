/*
 * Runs the login screen: while its view exists the main activity's navigation is hidden, and on
 * view teardown it is shown again and the keyboard is closed. Edits in the username and password
 * fields go to watcher helpers, the login button goes to ClickListener, and the password Done key
 * goes to EditorActionHandler. Four view-model LiveData streams, for disabled state, pending
 * request, error and success, go to LoginStateObserver with selectors 0 to 3.
 */
package de.beltavan.henkel.gastronomy.ui.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.henkel.henkelgastronomy.R
import com.henkel.henkelgastronomy.databinding.FragmentLoginBinding as LoginBinding
import de.beltavan.henkel.gastronomy.MainActivity
import app.profile.LoginViewModel
import app.gastronomy.adapter.ClickListener
import app.profile.EditorActionHandler
import app.profile.LoginFocusListener
import app.profile.LoginPasswordWatcher
import app.profile.LoginStateObserver
import app.profile.LoginUsernameWatcher
import app.util.KeyboardHelper

class LoginFragment : Fragment() {

    companion object {
        /**
         * Read by the login's Java helpers; carries no state.
         */
        const val DEFAULT_ROLE = 0
    }

    /**
     * Scoped to this fragment, so typed input state and pending results outlast a view recreation.
     */
    val viewModel: LoginViewModel by viewModels()

    lateinit var binding: LoginBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginBinding.inflate(inflater, container, false)

        // The activity may be null or some other type; only a MainActivity has its navigation
        // hidden.
        val activity = this.activity
        if (activity is MainActivity) {
            activity.setNavigationVisible(false)
        }

        return binding.root
    }

    /**
     * Navigation is restored and the keyboard hidden before super.onDestroyView, while the view
     * still exists.
     */
    override fun onDestroyView() {
        val activity = this.activity
        if (activity is MainActivity) {
            activity.setNavigationVisible(true)
        }
        KeyboardHelper.hideKeyboard(this)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The same ClickListener handles every press of the login button.
        binding.buttonLogin.setOnClickListener(ClickListener(this))

        with(binding.editTextUsername) {
            // Only afterTextChanged does work; a new LoginUsernameWatcher is created for each
            // edit.
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Any edit in either field passes the text on to the view model.
                    LoginUsernameWatcher(this@LoginFragment).afterTextChanged(editable)
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
        }

        with(binding.editTextPassword) {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Same pattern as the username field, with LoginPasswordWatcher.
                    LoginPasswordWatcher(this@LoginFragment).afterTextChanged(editable)
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })

            // This runs on every focus change of the password field, whether gained or lost. Both
            // reach LoginFocusListener, which shows the password toggle only while focused.
            setOnFocusChangeListener(LoginFocusListener(this@LoginFragment))

            // Only IME_ACTION_DONE is forwarded, with a null KeyEvent; returning false leaves the
            // event unconsumed, so the editor's default action handling still runs.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    EditorActionHandler(this@LoginFragment).onEditorAction(this, actionId, null)
                }
                false
            }
        }

        with(viewModel) {
            // Values, including null, are passed on unfiltered to selector 0.
            loginDisabled.observe(viewLifecycleOwner, Observer { disabled ->
                LoginStateObserver(this@LoginFragment, 0).onChanged(disabled)
            })

            // Selector 1 receives every pending value, null included.
            pendingRequest.observe(viewLifecycleOwner, Observer { pending ->
                LoginStateObserver(this@LoginFragment, 1).onChanged(pending)
            })

            // Null error ids are dropped; only real ones reach selector 2.
            loginError.observe(viewLifecycleOwner, Observer { errorId ->
                errorId?.let {
                    LoginStateObserver(this@LoginFragment, 2).onChanged(it)
                }
            })

            // Selector 3 receives every value, including false and null.
            loginSucceeded.observe(viewLifecycleOwner,  Observer { successful ->
                LoginStateObserver(this@LoginFragment, 3).onChanged(successful)

            })
        }
    }
}
