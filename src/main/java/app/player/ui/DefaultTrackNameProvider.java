/*
 * Builds a readable name for a media track from its Format, taking every piece of text from string
 * resources. getTrackName first settles the track type. It uses the sample MIME type, then the
 * codecs string, then dimensions or audio properties. It then joins role, resolution, language,
 * channel and bitrate pieces through joinWithSeparator, which skips empty pieces. A result that
 * ends up empty becomes the localized unknown-track string.
 */
package app.player.ui;

import android.content.res.Resources;
import android.text.TextUtils;

import com.renralix.R;

import common.Format;
import common.MimeTypes;

import java.util.Locale;
import java.util.Objects;

import util.Util;

/** Default {@link TrackNameProvider} implementation. */
public final class DefaultTrackNameProvider implements TrackNameProvider {

  /**
   * Source of every localized piece and of the list pattern that joinWithSeparator uses to join
   * items.
   */
  public final Resources resources;

  public DefaultTrackNameProvider(Resources resources) {
    // Rejects null when the provider is built, so later getString calls always have resources to
    // use.
    this.resources = Objects.requireNonNull(resources);
  }

  @Override
  public final String getTrackName(Format format) {
    // Track types: 2 is video, 1 is audio, -1 is unknown.
    int trackType = MimeTypes.getTrackType(format.sampleMimeType);
    // For an unknown type, the type is inferred in this order: a video codec, then an audio codec,
    // then any dimension, then a channel count or sample rate. If none applies, the type stays -1
    // and only the language or label is used.
    if (trackType == -1) {
      String videoMimeType = null;
      if (format.codecs != null) {
        // Splits on commas with any surrounding whitespace and keeps trailing empty entries, so "x
        // , y" gives "x" and "y". An empty codecs string gives no entries at all.
        String[] codecs =
            TextUtils.isEmpty(format.codecs)
                ? new String[0]
                : format.codecs.trim().split("(\\s*,\\s*)", -1);
        for (String codec : codecs) {
          String mimeType = MimeTypes.getMediaMimeType(codec);
          if (mimeType != null && MimeTypes.isVideo(mimeType)) {
            videoMimeType = mimeType;
            break;
          }
        }
      }
      String audioMimeType = null;
      // The audio scan runs only when no video codec was found, because a video codec wins the
      // choice below anyway.
      if (videoMimeType == null && format.codecs != null) {
        String[] codecs =
            TextUtils.isEmpty(format.codecs)
                ? new String[0]
                : format.codecs.trim().split("(\\s*,\\s*)", -1);
        for (String codec : codecs) {
          String mimeType = MimeTypes.getMediaMimeType(codec);
          if (mimeType != null && MimeTypes.isAudio(mimeType)) {
            audioMimeType = mimeType;
            break;
          }
        }
      }
      if (videoMimeType != null) {
        trackType = 2;
      } else if (audioMimeType != null) {
        trackType = 1;
      } else if (format.width != -1 || format.height != -1) {
        trackType = 2;
      } else if (format.channelCount != -1 || format.sampleRate != -1) {
        trackType = 1;
      }
    }
    String trackName;
    if (trackType == 2) {
      // A video name is made of the role strings, then the resolution string (only when both
      // dimensions are known), then the bitrate.
      trackName =
          joinWithSeparator(
              buildRoleFlagsString(format),
              format.width != -1 && format.height != -1
                  ? resources.getString(R.string.exo_track_resolution, format.width, format.height)
                  : "",
              buildBitrateString(format));
    } else if (trackType == 1) {
      String audioProperty = "";
      int channelCount = format.channelCount;
      // Channel counts map as follows: 1 gives mono, 2 stereo, 6 or 7 the 5.1 string, 8 the 7.1
      // string, and any other count from 3 up the generic surround string. A count of zero or
      // below adds no channel piece.
      if (channelCount != -1 && channelCount >= 1) {
        audioProperty =
            channelCount == 1
                ? resources.getString(R.string.exo_track_mono)
                : channelCount == 2
                    ? resources.getString(R.string.exo_track_stereo)
                    : channelCount == 6 || channelCount == 7
                        ? resources.getString(R.string.exo_track_surround_5_point_1)
                        : channelCount == 8
                            ? resources.getString(R.string.exo_track_surround_7_point_1)
                            : resources.getString(R.string.exo_track_surround);
      }
      trackName =
          joinWithSeparator(buildLanguageOrLabel(format), audioProperty, buildBitrateString(format));
    } else {
      // Tracks that are neither video nor audio, including a type that stayed -1, show only the
      // language or label.
      trackName = buildLanguageOrLabel(format);
    }
    // When every piece is empty the unknown-track string is returned; for example, an unknown type
    // with no language, roles or label.
    return trackName.length() == 0 ? resources.getString(R.string.exo_track_unknown) : trackName;
  }

  /**
   * Returns the localized language name with its first code point uppercased, joined with the role
   * strings. The format label is used only when that join is empty. An empty label as well gives
   * "".
   */
  public final String buildLanguageOrLabel(Format format) {
    String language = format.language;
    String languageName;
    // The tag "und" is treated the same as no language.
    if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
      // Locale.forLanguageTag is not available below API 21, so there the tag is passed to the
      // Locale constructor as a plain language.
      Locale languageLocale =
          Util.SDK_INT >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
      Locale displayLocale = Util.getDefaultDisplayLocale();
      languageName = languageLocale.getDisplayName(displayLocale);
      if (!TextUtils.isEmpty(languageName)) {
        try {
          // Capitalizes by code point rather than by char, so a name that starts with a surrogate
          // pair is not cut in half. For example, "français" becomes "Français".
          int firstCodePointLen = languageName.offsetByCodePoints(0, 1);
          languageName = languageName.substring(0, firstCodePointLen).toUpperCase(displayLocale)
              + languageName.substring(firstCodePointLen);
        } catch (IndexOutOfBoundsException ignored) {
          // Leave languageName unchanged.
        }
      } else {
        languageName = "";
      }
    } else {
      languageName = "";
    }
    String languageOrLabel =
        joinWithSeparator(languageName, buildRoleFlagsString(format));
    return TextUtils.isEmpty(languageOrLabel)
        ? TextUtils.isEmpty(format.label)
            ? ""
            : format.label
        : languageOrLabel;
  }

  /**
   * The bitrate is divided by one million before formatting, so 2_500_000 passes 2.5 to the format
   * string. An unknown bitrate of -1 yields "".
   */
  public final String buildBitrateString(Format format) {
    int bitrate = format.bitrate;
    return bitrate == -1
        ? ""
        : resources.getString(R.string.exo_track_bitrate, bitrate / 1_000_000f);
  }

  /**
   * Collects role strings in a fixed order: alternate, supplementary, commentary, then closed
   * captions. Several caption bits still add the captions string only once. A format with none of
   * these bits gives "".
   */
  public final String buildRoleFlagsString(Format format) {
    String roles = "";
    // Alternate role flag.
    if ((format.roleFlags & 2) != 0) {
      roles =
          resources.getString(R.string.exo_track_role_alternate);
    }
    // Supplementary role flag.
    if ((format.roleFlags & 4) != 0) {
      roles =
          joinWithSeparator(
              roles, resources.getString(R.string.exo_track_role_supplementary));
    }
    // Commentary role flag.
    if ((format.roleFlags & 8) != 0) {
      roles = joinWithSeparator(roles, resources.getString(R.string.exo_track_role_commentary));
    }
    // Caption and describes-music-and-sound role flags.
    int captionRoleFlags = 0x440;
    if ((format.roleFlags & captionRoleFlags) != 0) {
      roles =
          joinWithSeparator(
              roles, resources.getString(R.string.exo_track_role_closed_captions));
    }
    return roles;
  }

  /**
   * Folds non-empty items left to right through the exo_item_list pattern, so A, B, C become
   * pattern(pattern(A, B), C). Empty items are skipped, and a null item throws
   * NullPointerException.
   */
  public final String joinWithSeparator(String... items) {
    String itemList = "";
    for (String item : items) {
      if (item.length() > 0) {
        itemList =
            TextUtils.isEmpty(itemList)
                ? item
                : resources.getString(
                    R.string.exo_item_list, itemList, item);
      }
    }
    return itemList;
  }
}
