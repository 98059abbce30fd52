package app.user.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.model.Country

/**
 * The signed-in user as stored in the table UserEntity. The country is flattened into the columns
 * flag, name, phone, iso3, iso and isoNumeric; a null country leaves all six NULL.
 */
@Entity
data class UserEntity(
    @PrimaryKey @JvmField val id: Int,
    @JvmField val email: String,
    @JvmField val phoneNumber: String,
    @JvmField val firstName: String,
    @JvmField val lastName: String,
    @Embedded @JvmField val country: Country?,
    @JvmField val avatar: String?,
)
