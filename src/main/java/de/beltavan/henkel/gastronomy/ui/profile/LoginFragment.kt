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
import databinding.RestaurantBinding
import de.beltavan.henkel.gastronomy.MainActivity
import app.profile.LoginViewModel
import app.util.KeyboardHelper

/**
 * Login screen. The activity's navigation is hidden while this view exists.
 */
class LoginFragment : Fragment() {

    private val viewModel: LoginViewModel by viewModels()

    private lateinit var binding: RestaurantBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RestaurantBinding.inflate(inflater, container, false)

        val activity = this.activity
        if (activity is MainActivity) {
            // This pairs with onDestroyView, which makes the navigation visible again.
            activity.setNavigationVisible(false)
        }

        return binding.root
    }

    override fun onDestroyView() {
        val activity = this.activity
        if (activity is MainActivity) {
            activity.setNavigationVisible(true)
        }
        // The keyboard is hidden before super.onDestroyView, while the view still exists.
        KeyboardHelper.hideKeyboard(this)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // context may be null here; it is passed on unchecked.
        binding.buttonLogin.setOnClickListener { viewModel.login(context) }

        with(binding.editTextUsername) {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Any edit in either field calls deliveryChanged.
                    viewModel.deliveryChanged()
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }
            })
        }

        with(binding.editTextPassword) {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    viewModel.deliveryChanged()
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }
            })

            // This runs on every focus change of the password field, whether gained or lost. Both
            // fields get the same error, formatted with the username text.
            setOnFocusChangeListener { _: View?, _: Boolean ->
                val message = getString(R.string.unknown_username_or_password_format)
                binding.inputLayoutUsername.error = String.format(message, binding.editTextUsername.text?.toString() ?: "")
                binding.inputLayoutPassword.error = String.format(message, binding.editTextUsername.text?.toString() ?: "")
            }

            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    viewModel.login(context)
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                false
            }
        }

        with(viewModel) {
            loginDisabled.observe(viewLifecycleOwner, Observer { disabled ->
                binding.buttonLogin.isEnabled = disabled != true
            })

            pendingRequest.observe(viewLifecycleOwner, Observer { pending ->
                binding.progressBar.visibility = if (pending == true) View.VISIBLE else View.INVISIBLE
            })

            loginError.observe(viewLifecycleOwner, Observer { errorId ->
                errorId?.let {
                    // errorId is a string resource whose format is filled with the entered
                    // username.
                    val message =
                        String.format(getString(errorId), binding.editTextUsername.text.toString())

                    binding.inputLayoutUsername.error = message
                    binding.inputLayoutPassword.error = message
                }
            })

            loginSucceeded.observe(viewLifecycleOwner,  Observer { successful ->
                if (successful == true) {
                    // A successful login leaves this screen by popping it off the back stack.
                    parentFragmentManager.popBackStack()
                }

            })
        }
    }
}
