/*
 * Models a registration process read from JSON, with steps parsed through
 * IterableWithNullCheckFactory, and makes it Parcelable by hand. writeToParcel writes the token
 * and then each collection as a count followed by step names. CREATOR reads that same sequence
 * back in the same order, so both sides must change together.
 */
package com.quavedor.register.core.data.model

import android.os.Parcel
import android.os.Parcelable
import app.verification.VerificationStep
import com.quavedor.common.gson.IterableWithNullCheckFactory
import com.google.gson.annotations.JsonAdapter

data class RegistrationProcess(
    val token: String,
    @JsonAdapter(IterableWithNullCheckFactory::class)
    val steps: List<VerificationStep>,
    val completedSteps: Set<VerificationStep>
) : Parcelable {
    val hasCompletedSteps: Boolean
        get() = completedSteps.isNotEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(token)
            // Writing the count first tells createFromParcel how many names to read before the
            // next count.
            writeInt(steps.size)
            steps.forEach {
                writeString(it.name)
            }
            writeInt(completedSteps.size)
            completedSteps.forEach {
                writeString(it.name)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RegistrationProcess> {
            override fun createFromParcel(`in`: Parcel): RegistrationProcess = with(`in`) {
                // The !! throws if the parcel holds a null where the token or a step name is
                // expected.
                val token = readString()!!
                val stepsSize = readInt()
                val steps = ArrayList<VerificationStep>(stepsSize).also { list ->
                    repeat(stepsSize) {
                        val name = readString()!!
                        // valueOf throws IllegalArgumentException for a name that matches no
                        // VerificationStep constant.
                        list.add(VerificationStep.valueOf(name))
                    }
                }
                val completedStepsSize = readInt()
                // LinkedHashSet keeps completedSteps in the order they were written; a duplicate
                // name would collapse into one entry.
                val completedSteps = LinkedHashSet<VerificationStep>(completedStepsSize).also { set ->
                    repeat(completedStepsSize) {
                        val name = readString()!!
                        set.add(VerificationStep.valueOf(name))
                    }
                }
                return RegistrationProcess(
                    token = token,
                    steps = steps,
                    completedSteps = completedSteps
                )
            }

            override fun newArray(size: Int): Array<RegistrationProcess?> = arrayOfNulls(size)
        }
    }
}
