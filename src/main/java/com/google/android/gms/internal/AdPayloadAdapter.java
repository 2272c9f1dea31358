/*
 * A package-private TypeAdapter for AdPayload values that declares no members of its own.
 */
package com.google.android.gms.internal;

final class AdPayloadAdapter implements TypeAdapter<AdPayload>
{
}
