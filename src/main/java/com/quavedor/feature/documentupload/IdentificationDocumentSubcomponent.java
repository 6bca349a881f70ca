/*
 * Declares the injector for IdentificationDocumentFragment together with the nested factory
 * interface that creates it.
 */
package com.quavedor.feature.documentupload;

import dagger.android.AndroidInjector;

public interface IdentificationDocumentSubcomponent extends AndroidInjector<IdentificationDocumentFragment> {

    interface Factory extends AndroidInjector.Factory<IdentificationDocumentFragment> { }

}
