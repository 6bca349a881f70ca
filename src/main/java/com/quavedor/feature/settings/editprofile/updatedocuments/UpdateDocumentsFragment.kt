/*
 * Shows the identification-document upload screen in update mode for the document type taken from
 * the navigation arguments. The holder layout is inflated, and on first creation an
 * IdentificationDocumentFragment goes into its fragmentContainer. After recreation, the child
 * fragment manager restores that fragment instead. Each time the fragment starts, the action bar
 * title follows the document type, and onRegistrationFinished pops this fragment off the
 * navigation back stack.
 */
package com.quavedor.feature.settings.editprofile.updatedocuments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import registration.callbacks.RegistrationCallbacks
import com.quavedor.common.asAppCompatActivity
import com.quavedor.feature.documentupload.DocumentUploadType
import com.quavedor.feature.documentupload.IdentificationDocumentFragment
import com.quavedor.register.core.data.IdentificationDocumentType
import space.electra.R

internal class UpdateDocumentsFragment : Fragment(), RegistrationCallbacks {

    private val args: UpdateDocumentsFragmentArgs by navArgs()

    /**
     * Only driver license and ID card have titles; any other type throws when onStart reads this
     * property.
     */
    private val documentTitle: String
        get() = when (args.documentType) {
            IdentificationDocumentType.DRIVER_LICENSE -> getString(R.string.settings__legal__drivers_license)
            IdentificationDocumentType.ID_CARD -> getString(R.string.settings__legal__identity_card)
            else -> throw NoWhenBranchMatchedException()
        }

    fun createDocumentFragment(): IdentificationDocumentFragment {
        return IdentificationDocumentFragment.newInstance(args.documentType, DocumentUploadType.UPDATE)
    }

    // region RegistrationCallbacks

    override fun onRegistrationFinished() {
        findNavController().popBackStack()
    }

    // endregion

    // region LifeCycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_fragment_holder_without_toolbar, container, false)
    }

    override fun onStart() {
        super.onStart()
        asAppCompatActivity()?.supportActionBar?.title = documentTitle
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Skipped on restore because the child fragment manager recreates the existing child, and
        // replacing it again would discard its state.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                replace(R.id.fragmentContainer, createDocumentFragment())
            }
        }
    }

    // endregion
}
