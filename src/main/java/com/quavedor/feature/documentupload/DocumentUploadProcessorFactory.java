/*
 * Builds a DocumentUploadRepository from an ImageUploader, a RegistrationRepository, an
 * IdentityApi and a RegistrationLocalRepository. create stores the four providers. get() resolves
 * each one in field order and passes the values to newInstance, which calls the constructor in the
 * same argument order, so every get() returns a new repository.
 */
package com.quavedor.feature.documentupload;

import com.quavedor.register.core.data.RegistrationLocalRepository;
import com.quavedor.register.core.data.RegistrationRepository;

import app.register.IdentityApi;
import app.s3upload.ImageUploader;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DocumentUploadProcessorFactory implements Factory<DocumentUploadRepository> {
    private final Provider<ImageUploader> networkClient;
    private final Provider<RegistrationRepository> registerRepository;
    private final Provider<IdentityApi> uploadApi;
    private final Provider<RegistrationLocalRepository> profileRepository;

    public DocumentUploadProcessorFactory(
            Provider<ImageUploader> networkClient,
            Provider<RegistrationRepository> registerRepository,
            Provider<IdentityApi> uploadApi,
            Provider<RegistrationLocalRepository> profileRepository) {
        this.networkClient = networkClient;
        this.registerRepository = registerRepository;
        this.uploadApi = uploadApi;
        this.profileRepository = profileRepository;
    }

    public static DocumentUploadProcessorFactory create(
            Provider<ImageUploader> networkClient,
            Provider<RegistrationRepository> registerRepository,
            Provider<IdentityApi> uploadApi,
            Provider<RegistrationLocalRepository> profileRepository) {
        return new DocumentUploadProcessorFactory(networkClient, registerRepository, uploadApi, profileRepository);
    }

    /**
     * Takes resolved values rather than providers, so the arguments must line up with the
     * constructor: ImageUploader, RegistrationRepository, IdentityApi, then
     * RegistrationLocalRepository.
     */
    public static DocumentUploadRepository newInstance(
            ImageUploader networkClient,
            RegistrationRepository registerRepository,
            IdentityApi uploadApi,
            RegistrationLocalRepository profileRepository) {
        return new DocumentUploadRepository(networkClient, registerRepository, uploadApi, profileRepository);
    }

    @Override
    public DocumentUploadRepository get() {
        // None of the resolved dependencies is kept on the factory, so each call asks every
        // provider again.
        return newInstance(
                networkClient.get(),
                registerRepository.get(),
                uploadApi.get(),
                profileRepository.get());
    }
}
