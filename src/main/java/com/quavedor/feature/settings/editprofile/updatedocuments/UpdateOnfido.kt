/*
 * Inflates a holder layout and, only on first creation, calls OnfidoStepGuard.rejectStep with the
 * update action inside a child fragment transaction block. When onRegistrationFinished is called,
 * it pops itself off the navigation back stack.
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
import upload.steps.OnfidoStepGuard
import upload.steps.UploadActionType
import space.electra.R

internal class UpdateOnfido : Fragment(), RegistrationCallbacks {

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
        // A restored instance returns early, so rejectStep runs once per fresh creation and not
        // again on recreation.
        if (savedInstanceState != null) return
        childFragmentManager.commit {
            OnfidoStepGuard.rejectStep(UploadActionType.UPDATE)
        }
    }

    // endregion
}
