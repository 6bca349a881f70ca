/*
 * Hosts SelfieFragment in update mode inside the holder layout's fragmentContainer, and closes
 * itself by popping the navigation back stack when onRegistrationFinished is called. The child is
 * added only when there is no saved state. After recreation, the child fragment manager restores
 * the existing SelfieFragment, and a second replace would throw away its state.
 */
package com.quavedor.feature.settings.editprofile.updatedocuments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import registration.callbacks.RegistrationCallbacks
import com.quavedor.feature.documentupload.DocumentUploadType
import com.quavedor.feature.register.selfie.SelfieFragment
import space.electra.R

internal class UpdateSelfieFragment : Fragment(), RegistrationCallbacks {

    // region RegistrationCallbacks

    override fun onRegistrationFinished() {
        findNavController().popBackStack()
    }

    // endregion

    // region LifeCycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_fragment_holder_without_toolbar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                replace(R.id.fragmentContainer, SelfieFragment.newInstance(DocumentUploadType.UPDATE))
            }
        }
    }

    // endregion
}
